/*
 * Connects the MessageSender interface to a date store: sendMessage saves the given string as the
 * last date the notification alert dialog was shown, and handleMessage reads it back.
 */
package app.account.data

import api.MessageSender
import app.datastore.ObjectStore

/**
 * @property lastShowedNotificationAlertDialogDateStore 最後に通知アラートダイアログを表示した日時を保存するDataStore
 */
class LastShownDateRepository(
    private val lastShowedNotificationAlertDialogDateStore : ObjectStore
): MessageSender {
    override suspend fun sendMessage(message: String) {
        lastShowedNotificationAlertDialogDateStore.saveLastShowedDate(message)
    }

    override suspend fun handleMessage() = lastShowedNotificationAlertDialogDateStore.getLastShowedDate()
}
