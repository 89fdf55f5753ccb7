/*
 * Click handler that closes the category dialog first, then reports category code "05" back to it.
 */
package app.flyer.productlist

import android.view.View
import jp.lantelix.pages.flyer.productlist.SelectCategoryFragment

class DialogOption05Click(private val dialog: SelectCategoryFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.onClickCategory("05")
    }
}
