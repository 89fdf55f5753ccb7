/*
 * Asks the user to confirm withdrawal. The view binding is inflated in onCreateView and kept for
 * setupViews, which wires the two buttons. The withdraw button closes the dialog before running
 * the supplied action. The dialog is made non-cancelable once it starts.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.setOnSafeClickListener
import jp.lantelix.databinding.DialogWithdrawalConfirmBinding
import jp.lantelix.pages.withdrawal.WithdrawalFragment
import jp.lantelix.pages.withdrawal.ReasonSubmitAction

class WithdrawalConfirmDialog(
    private val fragment: WithdrawalFragment,
    private val onclickWithdraw: ReasonSubmitAction
) : CategoryDialogKey() {
    /**
     * Stays null until onCreateView runs; setupViews uses safe calls, so no listener is set while
     * it is null.
     */
    private var binding: DialogWithdrawalConfirmBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bin = DialogWithdrawalConfirmBinding.inflate(inflater, container, false)
        binding = bin
        return bin.root
    }

    override fun setupViews() {
        binding?.buttonWithdraw?.setOnSafeClickListener {
            dismiss()
            onclickWithdraw()
        }

        binding?.buttonCancel?.setOnSafeClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the Dialog exists by then; back presses and outside touches then
        // leave it open.
        dialog?.setCancelable(false)
    }


}
