/*
 * Holds a weak viewer reference, so get() may return null, plus the DateStore, and hands alert
 * checking and alert-time recording to a fresh lambda object on each call.
 */
package app.pushsetting.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.usecase.DateStore

import java.lang.ref.WeakReference

/**
 * Notification のユースケースが感知した状態を View に反映するための ViewModel
 */
internal class NotificationAlertViewModel(
    savedStateHandle: SavedStateHandle,
    val viewer: WeakReference<NotificationAlertView>,
    val notificationAlertDialogUseCase: DateStore
): ViewModel() {
    suspend fun observeAlert() = ObserveAlertLambda(this)()

    suspend fun recordAlertTime() = RecordAlertTimeLambda(this)()
}
