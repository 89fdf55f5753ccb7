/*
 * Stores a point balance, its update time and a user status as strings in a Preferences DataStore.
 * Getters read a single snapshot on the IO dispatcher and return null when unset. Each setter
 * writes one key in its own edit, so updating the point and its timestamp takes two separate
 * transactions.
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

class PointPrefsRepository(
    internal val dataStore: DataStore<Preferences>
) : RecordStore {

    internal val pointKey = stringPreferencesKey("point")

    internal val pointUpdatedAtKey = stringPreferencesKey("pointUpdatedAt")

    internal val userStatusKey = stringPreferencesKey("userStatus")

    /**
     * Returns null until setPoint has run, and again after clearPoint.
     */
    override suspend fun getPoint(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[pointKey] }.first()
    }

    override suspend fun getPointUpdatedAt(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[pointUpdatedAtKey] }.first()
    }


    override suspend fun getUserStatus(): String? = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[userStatusKey] }.first()
    }

    override suspend fun setPoint(point: String) {
        dataStore.edit { prefs ->
            prefs[pointKey] = point
        }
    }

    /**
     * Removes only the point key; pointUpdatedAt and userStatus keep their last values.
     */
    override suspend fun clearPoint() {
        dataStore.edit { prefs ->
            prefs.remove(pointKey)

        }
    }

    override suspend fun setPointUpdatedAt(updatedAt: String) {
        dataStore.edit { prefs ->
            prefs[pointUpdatedAtKey] = updatedAt
        }
    }

    /**
     * The status string is stored as given, with no check on its value.
     */
    override suspend fun setUserStatus(status: String) {
        dataStore.edit { prefs ->
            prefs[userStatusKey] = status
        }
    }

}
