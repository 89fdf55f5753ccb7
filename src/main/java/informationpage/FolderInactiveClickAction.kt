/*
 * Opens the notices page through the shared showInformationDetail helper, so it gets the same
 * single-sheet guard and ARG_URL argument as the sale button.
 */
package informationpage

import android.view.View
import jp.lantelix.databinding.InformationBindingBase
import jp.lantelix.pages.information.InformationFragment

/**
 * The information tab's notices button (kind 0): opens the notices page in the information detail
 * sheet, unless the sheet is already open.
 */
class FolderInactiveClickAction(
    private val kind: Int,
    private val binding: InformationBindingBase,
    private val fragment: InformationFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        showInformationDetail(fragment, "https://www.store.example/news/")
    }
}
