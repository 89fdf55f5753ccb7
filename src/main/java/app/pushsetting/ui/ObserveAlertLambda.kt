/*
 * Checks whether the stored alert time has expired and passes the result to the viewer; a failure
 * leaves the view untouched.
 */
package app.pushsetting.ui

internal class ObserveAlertLambda(private val viewModel: NotificationAlertViewModel) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.notificationAlertDialogUseCase.isExpired()
        }.onSuccess { isExpired ->
            viewModel.viewer.get()?.showPushDialogIfNeeded(isExpired)
        }
    }
}
