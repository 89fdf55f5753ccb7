/*
 * Click handler that closes the category dialog, then sends it category code "04".
 */
package app.flyer.productlist

import android.view.View
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

class FilterOption04Action(val dialog: SelectCategoryFragment): ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.onClickCategory("04")
    }
}
