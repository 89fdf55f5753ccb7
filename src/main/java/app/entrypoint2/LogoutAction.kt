/*
 * Runs the logout refresh. On success it calls onSuccess and the view's onComplete before clearing
 * the loading flag; on failure it only clears the flag.
 */
package app.entrypoint2

class LogoutAction(
    private val viewModel: EntrypointViewModel,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.logoutUseCase.refresh()
        }.apply {
            if (isSuccess) {
                this@LogoutAction.onSuccess()
                viewModel.viewerRef.get()?.onComplete()
                viewModel.loading.value = false
            }
        }.onFailure {
            viewModel.loading.value = false
        }
    }
}
