/*
 * Handles a click by choosing an action from the integer type fixed at construction and applying
 * it to the stored target, cast to the class that type expects. Types 0 and 2, and any value not
 * listed, dismiss a dialog or fragment, while 1 and 3 navigate through a navigation controller.
 */
package app.emoney.history

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import app.dialog.MemoFolderDeleteDialog
import app.injection.ActionGlobalMenu
import app.purchasehistory2.PurchaseHistoryDetailFragment

import jp.lantelix.R
import jp.lantelix.pages.menu.MenuFragment

class ActionClickListener(private val target: Any, private val type: Int): View.OnClickListener {

    /**
     * Handler action when click event occurred.
     *
     * @param target target view [View].
     */
    override fun onClick(target: View) {
        // The target must match the type: for example, type 0 with anything but an
        // EmoneyHistoryFragment throws ClassCastException when the click happens.
        when (type) {
            0 -> (this.target as EmoneyHistoryFragment).run {
                dismiss()
            }
            1 -> (this.target as MenuFragment).run {
                NavHostFragment.findNavController(this)
                    .navigate(ActionOnlyNavDirections(R.id.action_global_my_store_setting))
            }
            2 -> (this.target as PurchaseHistoryDetailFragment).run {
                dismiss()
                // Runs after dismiss, and only when the callback is set.
                onDismiss?.invoke()
            }
            3 -> (this.target as FragmentActivity)
                .run { Navigation.findNavController(this, R.id.entrypoint_nav_host)
                    .navigate(ActionGlobalMenu(true))
                }
            else -> (this.target as MemoFolderDeleteDialog).run {
                dismiss()
            }
        }
    }
}
