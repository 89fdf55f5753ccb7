/*
 * Shows the information detail sheet with a fixed sale page address. The shared
 * showInformationDetail helper below is also used by the tab's other buttons and passes the
 * address as ARG_URL.
 */
package informationpage

import android.view.View
import androidx.core.os.bundleOf
import jp.lantelix.databinding.InformationBindingBase
import jp.lantelix.pages.information.InformationFragment
import pages.informationdetail.InformationDetailFragment

/**
 * The information tab's sale button (kind 0): opens the sale page in the information detail sheet,
 * unless the sheet is already open.
 */
class AddMyStoreClickListener(
    private val kind: Int,
    private val binding: InformationBindingBase,
    private val fragment: InformationFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        showInformationDetail(fragment, "https://www.store.example/sale/")
    }
}

/** Shows [url] in the information detail sheet over [fragment]. */
internal fun showInformationDetail(fragment: InformationFragment, url: String) {
    // The lookup and the show both use the parent manager, so the guard checks the same place the
    // sheet is added to.
    val manager = fragment.parentFragmentManager
    // Returns quietly when a sheet with this tag is already in the manager, so another tap while
    // the sheet is showing does nothing.
    if (manager.findFragmentByTag(InformationDetailFragment.TAG) != null) return
    InformationDetailFragment().apply { arguments = bundleOf(InformationDetailFragment.ARG_URL to url) }
        .show(manager, InformationDetailFragment.TAG)
}
