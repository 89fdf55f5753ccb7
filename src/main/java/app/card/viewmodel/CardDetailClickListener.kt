/*
 * Handles clicks for three screens, choosing the behavior from the action code and casting the
 * held fragment to the type that branch expects, so a fragment of another type throws
 * ClassCastException. Action 0 opens the card expansion dialog from the card screen's view model
 * values. Action 1 closes that dialog. Any other value posts an empty album result from the memo
 * image dialog and then closes it.
 */
package app.card.viewmodel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.card.CardExpansionFragment
import app.dialog.MemoImageDialog
import jp.lantelix.pages.card.CardFragment

internal class CardDetailClickListener(
        private val fragment: Fragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val self = fragment as CardFragment

                // The dialog is built only when the child fragment manager holds no fragment under
                // the expansion tag.
                if (self.childFragmentManager.findFragmentByTag(CardExpansionFragment.TAG) == null) {
                    // Each unset LiveData value becomes an empty string, so the dialog always gets
                    // four non-null arguments. The cardType value goes under the PIN key and
                    // cardName goes under the barcode key.
                    val formattedCardNumber = self.cardViewModel.cardNumber.value ?: ""
                    val cardNumber = self.cardViewModel.cardNo.value ?: ""
                    val pinNumber = self.cardViewModel.cardType.value ?: ""
                    val barcodeInfo = self.cardViewModel.cardName.value ?: ""
                    val dialog = CardExpansionFragment().apply {
                        arguments = Bundle().apply {
                            putString(CardExpansionFragment.ARG_FORMATTED_CARD_NO, formattedCardNumber)
                            putString(CardExpansionFragment.ARG_CARD_NO, cardNumber)
                            putString(CardExpansionFragment.ARG_PIN_NO, pinNumber)
                            putString(CardExpansionFragment.ARG_BARCODE_INFO, barcodeInfo)
                        }
                    }
                    dialog.show(self.parentFragmentManager, CardExpansionFragment.TAG)
                }

            }

            1 -> {
                val self = fragment as CardExpansionFragment
                self.dismiss()
            }

            else -> {
                val self = fragment as MemoImageDialog
                // Sends an empty result to the parent for the album request
                self.setFragmentResult("REQUEST_ALBUM_KEY", bundleOf())
                self.dismiss()
            }
        }
    }
}
