package app.usecase

import api.LocationFlag

class TutorialStatus(
    private val isFinishTutorialRepository: LocationFlag
) : ToggleStore {
    /**
     * Both methods pass the flag straight to getValue and setValue.
     */
    override suspend fun getFlag(): Boolean {
        return isFinishTutorialRepository.getValue()
    }

    override suspend fun setFlag(isFinishTutorial: Boolean) {
        this.isFinishTutorialRepository.setValue(isFinishTutorial)
    }
}
