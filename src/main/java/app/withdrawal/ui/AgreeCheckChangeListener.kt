/*
 * Each tick or untick goes straight to the fragment's viewModel.agree, so the view model must
 * already be set when the box changes.
 */
package app.withdrawal.ui

import android.widget.CompoundButton
import jp.lantelix.pages.withdrawal.WithdrawalFragment

/**
 * The consent box: its tick goes to the view model.
 */
class AgreeCheckChangeListener(private val fragment: WithdrawalFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.agree(isChecked)
    }
}
