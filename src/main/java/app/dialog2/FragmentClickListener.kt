/*
 * Dispatches one click handler across several dialogs and fragments by a type code fixed at
 * construction. onClick casts the held fragment to the class that code expects, so a wrong pairing
 * fails with ClassCastException at click time.
 */
package app.dialog2

import android.view.View

import androidx.fragment.app.Fragment

import app.dialog.PageMemoBottomSheet
import app.dialog.MemoCompleteDialog
import app.dialog.MemoMoveDialog

import jp.lantelix.pages.flyer.flyerlist.FlyerListFragment
import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment
import pages.informationdetail.InformationDetailFragment

class FragmentClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any code outside 0 to 4 falls to the else branch and is treated as a MemoMoveDialog.
        when (type) {
            TYPE_CARD -> {
                (fragment as CardExplanationDialog).dismiss()
            }
            TYPE_FLYER -> {
                (fragment as FlyerListFragment).run {
                    // The store picker is created only when no fragment with its tag is found in
                    // the child manager, and it is shown on the parent manager.
                    if (childFragmentManager.findFragmentByTag(SelectMyStoreFragment.TAG) == null) {
                        SelectMyStoreFragment.Factory.newInstance(
                            this,
                            myStoreRequestCode,
                            mystores,
                            selectedIndex,
                            "FROM_FLYER_LIST"
                        ).show(parentFragmentManager, SelectMyStoreFragment.TAG)
                    }
                }
            }
            TYPE_INFORMATION -> {
                (fragment as InformationDetailFragment).dismiss()
            }
            TYPE_MEMO_COMPLETE_COPY -> {
                (fragment as PageMemoBottomSheet).dismiss()
            }
            TYPE_MEMO_COMPLETE_MOVE -> {
                (fragment as MemoCompleteDialog).run {
                    // The folder callback runs before dismiss, while the dialog is still shown.
                    onClick(memoFolder)
                    dismiss()
                }
            }
            else -> {
                (fragment as MemoMoveDialog).dismiss()
            }
        }
    }

    /**
     * Callers pass the raw numbers, as CardExplanationDialog passes 0 for the card case.
     */
    private companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_FLYER = 1
        private const val TYPE_INFORMATION = 2
        private const val TYPE_MEMO_COMPLETE_COPY = 3
        private const val TYPE_MEMO_COMPLETE_MOVE = 4
    }
}
