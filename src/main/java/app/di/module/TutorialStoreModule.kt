/*
 * Builds a TutorialStatusRepository on top of the given BooleanStore and returns a new instance on
 * each call.
 */
package app.di.module

import app.account.data.TutorialStatusRepository
import app.datastore.BooleanStore

object TutorialStoreModule {

    fun createTutorialFinishedUseCase(
        isFinishTutorialStore: BooleanStore,
    ): TutorialStatusRepository {
        return TutorialStatusRepository(isFinishTutorialStore)
    }
}
