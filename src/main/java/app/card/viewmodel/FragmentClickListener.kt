/*
 * One click handler shared by several screens: kind selects the branch, and each branch casts
 * fragment to the one type it expects, so a mismatched pair of fragment and kind throws
 * ClassCastException on click. Kinds 0 to 4 each map to a fixed screen, and any other value is
 * treated as the folder dialog.
 */
package app.card.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.dialog.FolderCreateDialog
import app.dialog.MemoImageDialog
import app.memo.CameraCaptureLambda
import app.memo.CameraPermissionLambda
import app.memo.MemoFragment
import app.memo.PickImageLambda
import app.purchasehistory.PurchaseHistoryFragment
import jp.lantelix.pages.card.CardFragment
import jp.lantelix.pages.cardregistration.CardRegistrationFragment
import jp.lantelix.pages.login.LoginFragment

/**
 * 各画面で使用するクリックリスナー。
 * kind の値によって対象の画面と処理を切り替える。
 */
class FragmentClickListener(
    val fragment: Fragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val cardFragment = fragment as CardFragment
                // The tag lookup keeps repeated taps from stacking a second purchase history
                // dialog; setSecureWindow(false) runs only when a new one is shown.
                if (cardFragment.parentFragmentManager.findFragmentByTag(PurchaseHistoryFragment.TAG) == null) {
                    val dialog = PurchaseHistoryFragment()
                    dialog.show(cardFragment.parentFragmentManager, PurchaseHistoryFragment.TAG)
                    cardFragment.setSecureWindow(false)
                }
            }

            1 -> {
                val cardRegistrationFragment = fragment as CardRegistrationFragment
                // Does nothing if the viewer reference has already been cleared.
                cardRegistrationFragment.viewModel.viewerRef.get()?.onCancel()
            }

            2 -> {
                val loginFragment = fragment as LoginFragment
                loginFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            3 -> {
                val memoFragment = fragment as MemoFragment
                MemoImageDialog().show(
                    memoFragment.parentFragmentManager,
                    MemoImageDialog::class.java.simpleName,
                )
                // These listeners are registered on every click, but a later registration for the
                // same key replaces the earlier one, so the permission, capture and album handlers
                // do not pile up.
                memoFragment.setFragmentResultListener(
                    "REQUEST_CAMERA_PERMISSION_KEY",
                    CameraPermissionLambda(memoFragment),
                )
                memoFragment.setFragmentResultListener(
                    "REQUEST_CAMERA_LAUNCH_KEY",
                    CameraCaptureLambda(memoFragment),
                )
                memoFragment.setFragmentResultListener(
                    "REQUEST_ALBUM_KEY",
                    PickImageLambda(memoFragment),
                )
            }

            4 -> {
                val purchaseHistoryFragment = fragment as PurchaseHistoryFragment
                purchaseHistoryFragment.dismiss()
            }

            else -> {
                // Any kind other than 0 to 4 lands here, including negative values.
                val folderCreateDialog = fragment as FolderCreateDialog
                folderCreateDialog.dismiss()
            }
        }
    }
}
