/*
 * Presents a memo-tutorial-finished flag as FlagStore's isActive and setActive, kept through the
 * NotificationFlag's notification-enabled getter and setter.
 */
package app.usecase

import api.NotificationFlag

class MemoTutorialStatus(
    private val isFinishMemoTutorialRepository: NotificationFlag
) : FlagStore {
    override suspend fun isActive(): Boolean {
        return isFinishMemoTutorialRepository.isNotificationEnabled()
    }

    override suspend fun setActive(isFinish: Boolean) {
        this.isFinishMemoTutorialRepository.setNotificationEnabled(isFinish)
    }
}
