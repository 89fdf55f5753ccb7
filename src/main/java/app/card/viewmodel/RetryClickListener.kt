/*
 * Dispatches clicks by action code. Action 0 opens the payment selection dialog on the card
 * screen, action 1 shows the memo tutorial, and any other value closes the memo edit dialog. The
 * held fragment is cast to the type each branch expects, so a mismatch throws ClassCastException.
 */
package app.card.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.MemoEditDialog
import jp.lantelix.pages.card.CardFragment
import app.memo.MemoFragment

class RetryClickListener(
    private val fragment: Fragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = fragment as CardFragment
                self.showSelectPaymentDialog()
            }

            1 -> {
                val self = fragment as MemoFragment
                self.showTutorial()
            }

            else -> {
                val self = fragment as MemoEditDialog
                self.dismiss()
            }
        }
    }

}
