/*
 * Keeps one barcode string in a Preferences DataStore under a single key, implementing
 * CardNumberWriter. Reads take the first emitted snapshot off the main thread, while saves and
 * clears go through transactional edits.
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

class BarcodeInfoRepository(private val dataStore: DataStore<Preferences>) : CardNumberWriter {
    /**
     * Internal rather than private so that clearBarcodeInfoAction can remove this same key.
     */
    internal val barcodeInfoKey = stringPreferencesKey("barcodeInfo")

    // Reads the stored barcode info, or an empty string when none is stored.
    override suspend fun getCardNumber() = withContext(Dispatchers.IO) {
        dataStore.data.map { it[barcodeInfoKey] ?: "" }.first()
    }

    override suspend fun saveCardNumber(barcodeInfo: String) {
        dataStore.edit { it[barcodeInfoKey] = barcodeInfo }
    }

    override suspend fun clearCardNumber() {
        // The key ends up absent, so a later getCardNumber yields an empty string.
        dataStore.edit(clearBarcodeInfoAction(this))
    }
}
