/*
 * Stores the card number as a string under one preferences key in the given DataStore. Reads map
 * the data flow on the IO dispatcher and take its first value, returning an empty string when
 * nothing is stored. Saving overwrites any earlier number, and clearing removes the key.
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

class CardNumberRepositoryImpl(private val dataStore: DataStore<Preferences>) : CardNumberRepository2 {
    /**
     * Internal, so other code in the module can reach the same entry.
     */
    internal val cardNumberKey = stringPreferencesKey("thirteenDigitCardNo")

    override suspend fun saveCardNumber(cardNumber: String) {
        dataStore.edit { preferences ->
            preferences[cardNumberKey] = cardNumber
        }
    }

    override suspend fun getCardNumber(): String {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[cardNumberKey] ?: ""
            }.first()
        }
    }

    override suspend fun clearCardNumber() {
        dataStore.edit { preferences ->
            preferences.remove(cardNumberKey)
        }
    }
}
