/*
 * Passes the current time to DateStore.setExpiry to record the alert moment.
 */
package app.pushsetting.ui

import java.util.Date

internal class RecordAlertTimeLambda(private val viewModel: NotificationAlertViewModel) {
    suspend operator fun invoke() {
        viewModel.notificationAlertDialogUseCase.setExpiry(Date())
    }
}
