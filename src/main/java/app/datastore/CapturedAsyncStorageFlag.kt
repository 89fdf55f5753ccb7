/*
 * Persists a one-way boolean flag in a Preferences DataStore. Reads report false until the setter
 * has run, and no method here writes false or removes the key.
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

internal class CapturedAsyncStorageFlag(
    val dataStore: DataStore<Preferences>,
) : ToggleStore {

    private val capturedKey =
        booleanPreferencesKey("isCapturedAsyncStorage")

    override suspend fun isCapturedAsyncStorage(): Boolean {
        return withContext(Dispatchers.IO) {
            // Takes only the first emission, so the call returns the current snapshot instead of
            // observing later changes; a missing key maps to false.
            dataStore.data
                .map { it[capturedKey] ?: false }
                .first()
        }
    }

    override suspend fun setCapturedAsyncStorage() {
        dataStore.edit {
            // Only ever writes true, so calling this again leaves the stored value unchanged.
            it[capturedKey] = true
        }
    }
}
