/*
 * Holds the card registration screen's state as LiveData: loading, error text, submit enablement,
 * and a missing flag and hint for each field. The click listener uses its viewer reference and
 * pair store to submit.
 */
package app.cardregistration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import jp.lantelix.R
import app.usecase.ClearableStore
import app.usecase.PairStore

class CardRegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    var viewerRef: WeakReference<CardRegistrationCallbacks>,
    val cardRegistrationUseCase: PairStore,
    val cardIssueUseCase: ClearableStore,
) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val isSubmitEnabled = MutableLiveData<Boolean>()
    val cardNumberMissing = MutableLiveData<Boolean>()
    val cardNumberHintId = MutableLiveData<Int>()
    val passwordMissing = MutableLiveData<Boolean>()
    val passwordHintId = MutableLiveData<Int>()

    /**
     * Gives every field a value from the start: nothing loading, no error, submit off and the
     * no-input hint strings.
     */
    init {
        isLoading.value = false
        errorMessage.value = null
        isSubmitEnabled.value = false
        cardNumberMissing.value = false
        cardNumberHintId.value = R.string.card_registration_card_no_without_input
        passwordMissing.value = false
        passwordHintId.value = R.string.card_registration_pin_without_input
    }

    /** Submitting is allowed for a card number of 13 to 16 characters and a 4-character PIN. */
    fun validateInput(cardNo: String, pin: String) {
        // For example, a 13-digit number with PIN 1234 enables submit, while 12 or 17 characters,
        // or a 3-character PIN, disables it.
        isSubmitEnabled.value = cardNo.length in 13..16 && pin.length == 4
    }
}
