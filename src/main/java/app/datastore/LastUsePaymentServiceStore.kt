/*
 * Keeps the last used payment service name as one string preference in a DataStore. Reads take a
 * single snapshot on the IO dispatcher and return an empty string when no value is stored. Because
 * of this, callers cannot tell a cleared value from a saved empty string.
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

internal class LastUsePaymentServiceStore(val dataStore: DataStore<Preferences>) : PaymentServiceStore {
    /**
     * Internal rather than private, so other code in the module can name the same preference.
     */
    internal val lastUsePaymentServiceKey = stringPreferencesKey("lastUsePaymentService")
    override suspend fun getLastUsePaymentService(): String {
        return withContext(Dispatchers.IO) {
            dataStore.data
                .map { it[lastUsePaymentServiceKey] ?: "" }
                .first()
        }
    }

    override suspend fun setLastUsePaymentService(paymentService: String) {
        dataStore.edit {
            it[lastUsePaymentServiceKey] = paymentService
        }
    }

    override suspend fun clearLastUsePaymentService() {
        dataStore.edit {
            // Deletes the key instead of writing an empty string; the getter then falls back to
            // empty.
            it.remove(lastUsePaymentServiceKey)
        }
    }
}
