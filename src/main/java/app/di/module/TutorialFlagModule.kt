package app.di.module

import api.LocationFlag
import app.usecase.TutorialStatus

object TutorialFlagModule : t8.a_2 {

    fun createTutorialFlagUseCase(
        isFinishTutorialRepository: LocationFlag,
    ): TutorialStatus {
        // The given LocationFlag is passed through as-is.
        return TutorialStatus(isFinishTutorialRepository)
    }
}
