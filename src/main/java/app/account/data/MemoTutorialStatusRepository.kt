/*
 * Adapts BooleanFlagStore to NotificationFlag, so the notification-enabled flag read and written
 * here is the store's finish-memo-tutorial flag.
 */
package app.account.data

import api.NotificationFlag
import app.datastore.BooleanFlagStore

class MemoTutorialStatusRepository(private val isFinishMemoTutorialStore: BooleanFlagStore): NotificationFlag {
    override suspend fun isNotificationEnabled(): Boolean = isFinishMemoTutorialStore.isFinishMemoTutorial()
    override suspend fun setNotificationEnabled(value: Boolean) {
        isFinishMemoTutorialStore.setFinishMemoTutorial(value)
    }
}
