package app.di.module

import app.account.data.TutorialStatusRepository
import app.datastore.BooleanStore

object TutorialStoreModule : t8.a_2 {

    /**
     * The supplied BooleanStore is wrapped as given; no store is created here.
     */
    fun createTutorialFinishedUseCase(
        isFinishTutorialStore: BooleanStore,
    ): TutorialStatusRepository {
        return TutorialStatusRepository(isFinishTutorialStore)
    }
}
