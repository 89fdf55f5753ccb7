/*
 * Dismisses the given card explanation dialog on any click.
 */
package app.dialog2

import android.view.View

class DismissClickListener(private val dialog: CardExplanationDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
