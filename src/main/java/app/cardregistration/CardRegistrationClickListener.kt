/*
 * Handles the submit click by reading the card number and PIN fields, turning on loading and
 * saving the pair in the view model's coroutine scope. A 400 or 401 server error becomes inline
 * error text prefixed with ※. Any other failure goes to the viewer's error callback.
 */
package app.cardregistration

import android.view.View
import androidx.lifecycle.viewModelScope
import jp.lantelix.databinding.EditBindingBase
import app.api.error.HttpServerException
import jp.lantelix.pages.cardregistration.CardRegistrationFragment
import kotlinx.coroutines.launch

class CardRegistrationClickListener(
    private val fragment: CardRegistrationFragment,
    private val binding: EditBindingBase,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment.viewModel) {
            val cardNo = binding.emailInput.text.toString()
            val pin = binding.passwordInput.text.toString()
            // The viewer's onSuccess is called before the save starts, not after it succeeds.
            viewerRef.get()?.onSuccess()
            isLoading.value = true
            viewModelScope.launch {
                runCatching { cardRegistrationUseCase.updatePair(cardNo, pin) }
                    .onSuccess {
                        errorMessage.value = null
                        viewerRef.get()?.onLoading()
                    }.onFailure { t ->
                        if (t is HttpServerException && t.statusCode in listOf(400, 401)) {
                            errorMessage.value = "※ ${t.message}"
                        } else {
                            viewerRef.get()?.onError(t)
                        }
                    }
                // Runs after either branch, so loading is cleared on success and on failure.
                isLoading.value = false
            }
        }
    }
}
