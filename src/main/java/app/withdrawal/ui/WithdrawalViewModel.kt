package app.withdrawal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.isNetworkError
import app.usecase.KeyValueWriter
import java.lang.ref.WeakReference

/**
 * A reason code ("01"-"06", "09" = other with a comment) and the consent tick enable the submit
 * button; submitting ends the membership on the server and clears the stored data.
 */
class WithdrawalViewModel(
    savedStateHandle: SavedStateHandle,
    var viewerRef: WeakReference<WithdrawalCallback>,
    val withdrawalUseCase: KeyValueWriter,
) : ViewModel() {
    val isSubmitting = MutableLiveData(false)
    val isReviewLoading: LiveData<Boolean> get() = isSubmitting
    /** A reason has been chosen. */
    val hasNoItems = MutableLiveData(false)
    /** The consent box is ticked. */
    val isVerified = MutableLiveData(false)
    val isAllSelected = MutableLiveData(false)
    private var reasonCode = ""
    private var comment = ""

    fun selectReason(code: String) {
        reasonCode = code
        hasNoItems.value = true
        isAllSelected.value = isVerified.value == true
    }

    fun updateComment(text: String) {
        comment = text
    }

    fun agree(checked: Boolean) {
        isVerified.value = checked
        isAllSelected.value = checked && reasonCode.isNotEmpty()
    }

    /** A network failure shows the usual error; any other failure offers the shop's my page. */
    suspend fun submitWithdrawalReason(comment: String) {
        runCatching { withdrawalUseCase.saveValue(reasonCode, comment) }
            .onSuccess { viewerRef.get()?.onWithdrawalCompleted() }
            .onFailure { if (it.isNetworkError()) viewerRef.get()?.onError(it) else viewerRef.get()?.onFinish() }
        isSubmitting.value = false
    }
}
