/*
 * Click handler that closes the category dialog, then sends it an empty category code.
 */
package app.flyer.productlist

import android.view.View
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

class ResetFilterAction(val dialog: SelectCategoryFragment) : ((View) -> Unit) {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.onClickCategory("")
    }
}
