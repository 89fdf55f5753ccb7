/*
 * Adapts BooleanStore to LocationFlag, so the location-enabled flag read and saved here is the
 * flag kept in isFinishTutorialStore.
 */
package app.account.data

import api.LocationFlag
import app.datastore.BooleanStore

class TutorialStatusRepository(private val isFinishTutorialStore: BooleanStore): LocationFlag {
    override suspend fun isLocationEnabled(): Boolean = isFinishTutorialStore.readFlag()
    override suspend fun setLocationEnabled(value: Boolean) {
        isFinishTutorialStore.saveFlag(value)
    }
}
