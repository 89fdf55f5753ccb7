/*
 * Stores one string under the pinNo key in a DataStore to back the DeviceIdRepository contract.
 * The getter reads a single snapshot on the IO dispatcher and returns an empty string when the key
 * is absent. The save method overwrites the value, and observeDeviceId deletes it.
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

class PinRepository(val dataStore: DataStore<Preferences>) : DeviceIdRepository {

    private val pinKey = stringPreferencesKey("pinNo")
    override suspend fun getDeviceId(): String {
        return withContext(Dispatchers.IO) {
            dataStore.data
                .map { preferences ->
                    preferences[pinKey] ?: ""
                }
                .first()
        }
    }

    /**
     * Removes the pinNo key and returns nothing; afterwards getDeviceId yields an empty string.
     */
    override suspend fun observeDeviceId() {
        dataStore.edit { preferences ->
            preferences.remove(pinKey)
        }
    }

    /**
     * Writes the given pin as the device id, replacing any earlier value.
     */
    override suspend fun saveDeviceId(pin: String) {
        dataStore.edit { preferences ->
            preferences[pinKey] = pin
        }
    }
}
