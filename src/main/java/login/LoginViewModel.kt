package login

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.HttpServerException
import app.usecase.CredentialStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Member ID and password in, the logged-in card out. The two field flags hide each field's hint
 * once it has text; submitting needs both.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    var viewerRef: WeakReference<LoginViewer>,
    val useCase: CredentialStore,
) : ViewModel() {
    val loading = MutableLiveData(false)
    val canSubmit = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val hasMessage = MutableLiveData(false)
    val message = MutableLiveData<String?>(null)
    val emailValid = ObservableBoolean(false)
    val passwordValid = ObservableBoolean(false)

    fun onInputChanged(email: String, password: String) {
        hasError.value = emailValid.get()
        hasMessage.value = passwordValid.get()
        canSubmit.value = email.isNotEmpty() && password.isNotEmpty()
    }

    /** A 400/401 from the points server is shown under the fields; other errors as a dialog. */
    fun login(email: String, password: String) {
        viewerRef.get()?.hideKeyboard()
        loading.value = true
        viewModelScope.launch {
            runCatching { useCase.putPair(email, password); useCase.reset() }
                .onSuccess {
                    message.value = null
                    viewerRef.get()?.onLoginComplete()
                }.onFailure { t ->
                    if (t is HttpServerException && t.statusCode in listOf(400, 401)) {
                        message.value = "※ ${t.message}"
                    } else {
                        viewerRef.get()?.showError(t)
                    }
                }
            loading.value = false
        }
    }
}
