/*
 * Maps ToggleStore's muted flag onto a tutorial-finished flag kept through the LocationFlag's
 * location-enabled getter and setter.
 */
package app.usecase

import api.LocationFlag

class TutorialStatus(
    private val isFinishTutorialRepository: LocationFlag
) : ToggleStore {
    override suspend fun isMuted(): Boolean {
        return isFinishTutorialRepository.isLocationEnabled()
    }

    override suspend fun setMuted(isFinishTutorial: Boolean) {
        this.isFinishTutorialRepository.setLocationEnabled(isFinishTutorial)
    }
}
