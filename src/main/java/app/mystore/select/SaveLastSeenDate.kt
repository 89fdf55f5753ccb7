/*
 * Records the current time as the date store's expiry value.
 */
package app.mystore.select

import java.util.Date

suspend fun saveLastSeenDate(viewModel: MystoreSelectViewModel) {
    viewModel.notificationAlertDialogUseCase.setExpiry(Date())
}
