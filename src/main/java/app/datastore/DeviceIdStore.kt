/*
 * Persists a device id as a single string preference in a DataStore. write runs an edit
 * transaction that sets the key. read maps the data flow to that key's value and takes the first
 * emission, so it returns the current snapshot once and does not observe later changes.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DeviceIdStore(val dataStore: DataStore<Preferences>) : StringHolder {
    /**
     * Any code reading the same DataStore must use this same key name.
     */
    val deviceIdKey = stringPreferencesKey("deviceId")

    suspend override fun write(deviceId: String) {
        // edit suspends until the change has been applied and persisted.
        dataStore.edit { preferences -> preferences.set(deviceIdKey, deviceId) }
    }

    // Reads the stored id on the dispatcher, falling back to an empty string.
    suspend override fun read(): String = withContext(Dispatchers.IO) {
        // first() stops collecting after one value.
        dataStore.data
            .map { preferences ->
                preferences.get(deviceIdKey) ?: ""
            }
            .first()
    }
}
