/*
 * Builds a TutorialStatus from the given LocationFlag, creating a new instance on every call.
 */
package app.di.module

import api.LocationFlag
import app.usecase.TutorialStatus

object TutorialFlagModule {

    fun createTutorialFlagUseCase(
        isFinishTutorialRepository: LocationFlag,
    ): TutorialStatus {
        return TutorialStatus(isFinishTutorialRepository)
    }
}
