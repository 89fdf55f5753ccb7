package app.usecase

import api.NotificationFlag

class MemoTutorialStatus(
    private val isFinishMemoTutorialRepository: NotificationFlag
) : FlagStore {
    /**
     * Both methods pass the memo tutorial flag straight to the repository, unchanged.
     */
    override suspend fun getStatus(): Boolean {
        return isFinishMemoTutorialRepository.getStatus()
    }

    override suspend fun setStatus(isFinish: Boolean) {
        this.isFinishMemoTutorialRepository.setStatus(isFinish)
    }
}
