package app.cardregistration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import java.lang.ref.WeakReference
import jp.lantelix.R
import app.usecase.ClearableStore
import app.usecase.PairStore

class CardRegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    val viewerRef: WeakReference<CardRegistrationCallbacks>,
    val cardRegistrationUseCase: PairStore,
    val cardIssueUseCase: ClearableStore,
) : ViewModel() {
    val isLoading = f0_2<Boolean>()
    val errorMessage = f0_2<String?>()
    val isSubmitEnabled = f0_2<Boolean>()
    val cardNumberMissing = f0_2<Boolean>()
    val cardNumberHintId = f0_2<Int>()
    val passwordMissing = f0_2<Boolean>()
    val passwordHintId = f0_2<Int>()

    /**
     * Seeds every value so observers start from a defined state: nothing missing, submit disabled.
     */
    init {
        isLoading.j(false)
        errorMessage.j(null)
        isSubmitEnabled.j(false)
        cardNumberMissing.j(false)
        cardNumberHintId.j(R.string.card_registration_card_no_without_input)
        passwordMissing.j(false)
        passwordHintId.j(R.string.card_registration_pin_without_input)
    }

    /** Submitting is allowed for a card number of 13 to 16 characters and a 4-character PIN. */
    fun validateInput(cardNo: String, pin: String) {
        // This counts characters, not digits: a 13-character card number with PIN "1234" enables
        // submit, and 12 or 17 characters disable it.
        isSubmitEnabled.j(cardNo.length in 13..16 && pin.length == 4)
    }
}
