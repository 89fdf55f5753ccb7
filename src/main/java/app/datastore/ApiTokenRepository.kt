/*
 * Keeps one API token string in a Preferences DataStore under a single key. Reads take only the
 * first emitted snapshot, so they return the current value once instead of following later
 * updates; saving and clearing both go through edit.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.TokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ApiTokenRepository(private val dataStore: DataStore<Preferences>) :
    StringStore,
    TokenProvider {

    private val tokenKey = stringPreferencesKey(KEY_APP_API_TOKEN)

    override suspend fun fetchToken(): String = withContext(Dispatchers.IO) {
        dataStore.data
            .map { it[tokenKey] ?: "" }
            .first()
    }

    override suspend fun saveToken(token: String) {
        dataStore.edit { it[tokenKey] = token }
    }

    override suspend fun clearToken() {
        dataStore.edit { it.remove(tokenKey) }
    }

    /**
     * Blocks the calling thread until fetchToken finishes; a missing or cleared token comes back
     * as an empty string.
     */
    override fun getToken(): String = runBlocking { fetchToken() }

    companion object {
        private const val KEY_APP_API_TOKEN = "appApiToken"
    }
}
