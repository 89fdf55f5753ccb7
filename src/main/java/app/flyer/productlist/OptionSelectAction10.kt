/*
 * Click handler that dismisses the category dialog, then reports category code "10" to it.
 */
package app.flyer.productlist

import android.view.View
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

class OptionSelectAction10(private val dialog: SelectCategoryFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.onClickCategory("10")
    }
}
