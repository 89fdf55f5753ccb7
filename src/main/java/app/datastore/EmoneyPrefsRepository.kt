/*
 * Keeps an e-money value with its expiry and last-update strings in a Preferences DataStore.
 * Getters read one snapshot on the IO dispatcher and return null for a missing key. Setters write
 * one key per edit, and clearEmoney drops all three together.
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

class EmoneyPrefsRepository(
    internal val dataStore: DataStore<Preferences>
) : RecordSource {

    /**
     * These key names are what saved data is stored under, so renaming one leaves earlier values
     * unreadable.
     */
    internal val emoneyKey = stringPreferencesKey("emoney")
    internal val emoneyExpiredAtKey = stringPreferencesKey("emoneyExpiredAt")
    internal val emoneyUpdatedAtKey = stringPreferencesKey("emoneyUpdatedAt")

    /**
     * first() takes the current snapshot and stops collecting, so this returns once instead of
     * tracking later changes.
     */
    override suspend fun getEmoney(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[emoneyKey] }.first()
    }

    override suspend fun getEmoneyExpiredAt(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[emoneyExpiredAtKey] }.first()
    }

    override suspend fun getEmoneyUpdatedAt(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[emoneyUpdatedAtKey] }.first()
    }

    override suspend fun setEmoney(emoney: String) {
        dataStore.edit { prefs ->
            prefs[emoneyKey] = emoney
        }
    }

    override suspend fun setEmoneyExpiredAt(expiredAt: String) {
        dataStore.edit { prefs ->
            prefs[emoneyExpiredAtKey] = expiredAt
        }
    }

    override suspend fun setEmoneyUpdatedAt(updatedAt: String) {
        dataStore.edit { prefs ->
            prefs[emoneyUpdatedAtKey] = updatedAt
        }
    }

    override suspend fun clearEmoney() {
        // One edit removes all three keys at once, so a reader never sees the value gone while its
        // timestamps remain.
        dataStore.edit { prefs ->
            prefs.remove(emoneyKey)
            prefs.remove(emoneyExpiredAtKey)
            prefs.remove(emoneyUpdatedAtKey)
        }
    }
}
