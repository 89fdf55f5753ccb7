package app.datastore

import app.datastore2.KeyValueStoreEntry
import app.preferences.Preferences
import app.preferences.PreferencesKeys
import app.preferences.edit
import kotlinx.coroutines.flow.map

class DeviceIdStore(val dataStore: KeyValueStoreEntry<Preferences>) : StringHolder {
    /**
     * The id is stored under the preference name "deviceId". Renaming it loses ids that were
     * already saved.
     */
    val deviceIdKey = PreferencesKeys.stringKey("deviceId")

    suspend override fun saveDeviceId(deviceId: String) {
        // Overwrites any earlier id; an empty id is stored as given.
        dataStore.edit { preferences -> preferences.set(deviceIdKey, deviceId) }
    }

    // Reads the stored id on the dispatcher, falling back to an empty string.
    suspend override fun getDeviceId(): String = androidx.appcompat.widget.m_2.u(kotlinx.coroutines.q0_2.b) {
        androidx.lifecycle.v0_2.b(
            dataStore.data
                .map { preferences ->
                    preferences.get(deviceIdKey) ?: ""
                }
        )
    }
}
