/*
 * Persists one boolean flag in a Preferences DataStore, reading the first snapshot on the IO
 * dispatcher and writing through edit.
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

class PreferenceFlagStore(private val dataStore: DataStore<Preferences>) :
    BooleanStore {

    private val flagKey = booleanPreferencesKey("isFinishTutorial")

    /**
     * An unset key reads as false, so the flag stays false until saveFlag(true) has been stored.
     */
    override suspend fun readFlag(): Boolean = withContext(Dispatchers.IO) {
        dataStore.data
            .map { it[flagKey] ?: false }
            .first()
    }

    override suspend fun saveFlag(value: Boolean) {
        dataStore.edit { it[flagKey] = value }
    }
}
