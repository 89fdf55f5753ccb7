/*
 * Forwards the date store's isExpired result to the viewer; errors are ignored.
 */
package app.mystore.select

suspend fun checkNotificationAlert(viewModel: MystoreSelectViewModel) {
    runCatching { viewModel.notificationAlertDialogUseCase.isExpired() }
        .onSuccess { viewModel.viewer.get()?.showPushDialogIfNeeded(it) }
}
