/*
 * Calls refresh; on success notifies the listener if it is still referenced, and clears isLoading
 * either way.
 */
package app.data

class LogoutLambda(
    val self: LoginViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            self.logoutUseCase.refresh()
        }.onSuccess {
            self.viewer.get()?.onLoggedOut()
            self.isLoading.value = false
        }.onFailure {
            self.isLoading.value = false
        }
    }
}
