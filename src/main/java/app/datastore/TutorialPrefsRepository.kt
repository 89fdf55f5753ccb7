/*
 * Records whether the memo tutorial was finished as one boolean in a Preferences DataStore, read
 * as a snapshot on the IO dispatcher and written through edit transactions.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TutorialPrefsRepository(
    private val dataStore: DataStore<Preferences>
) : BooleanFlagStore {

    private val isFinishMemoTutorialKey = booleanPreferencesKey("isFinishMemoTutorial")

    /**
     * A missing key reads as false, so both a fresh store and a cleared flag report the tutorial
     * as unfinished.
     */
    override suspend fun isFinishMemoTutorial(): Boolean = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[isFinishMemoTutorialKey] ?: false }.first()
    }

    /**
     * Removing the key has the same effect on reads as storing false, because of the default
     * above.
     */
    override suspend fun clearFinishMemoTutorial() {
        dataStore.edit { prefs ->
            prefs.remove(isFinishMemoTutorialKey)
        }
    }

    override suspend fun setFinishMemoTutorial(finishMemoTutorial: Boolean) {
        dataStore.edit { prefs ->
            prefs[isFinishMemoTutorialKey] = finishMemoTutorial
        }
    }

}
