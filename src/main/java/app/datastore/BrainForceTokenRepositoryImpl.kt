/*
 * Keeps one token string under a single preferences key in the injected DataStore and serves it to
 * two kinds of callers: suspending ones through getBrainForceToken, and blocking ones through
 * getToken. Reads take the first snapshot of the data flow, and writes and removal each run as one
 * edit transaction.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.auth.TokenProvider

class BrainForceTokenRepositoryImpl(
    private val dataStore: DataStore<Preferences>
) : StringSource, TokenProvider {
    private val brainForceTokenKey = stringPreferencesKey("brainForceToken")

    override suspend fun saveBrainForceToken(token: String) {
        dataStore.edit { preferences ->
            preferences[brainForceTokenKey] = token
        }
    }

    override suspend fun getBrainForceToken(): String {
        return withContext(Dispatchers.IO) {
            // An absent key reads as an empty string, so a cleared token and a saved empty token
            // look the same to callers.
            dataStore.data.map { preferences ->
                preferences[brainForceTokenKey] ?: ""
            }.first()
        }
    }

    /**
     * Blocks the calling thread until the read on the IO dispatcher finishes.
     */
    override fun getToken(): String {
        return runBlocking {
            getBrainForceToken()
        }
    }

    override suspend fun clearBrainForceToken() {
        dataStore.edit { preferences ->
            preferences.remove(brainForceTokenKey)
        }
    }

}
