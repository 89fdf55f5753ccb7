/*
 * Stores a card number string in a Preferences DataStore under one key, implementing
 * CardNumberStore. Reads return a single snapshot on the IO dispatcher, and writes go through edit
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

class CardNumberRepository(private val dataStore: DataStore<Preferences>) : CardNumberStore {
    internal val cardNumberKey = stringPreferencesKey("sixteenDigitCardNo")

    // Returns an empty string when no card number is stored.
    override suspend fun getCardNumber() = withContext(Dispatchers.IO) {
        dataStore.data.map { it[cardNumberKey] ?: "" }.first()
    }

    override suspend fun setCardNumber(cardNumber: String) {
        // Overwrites any earlier value; the string is not checked for length or format.
        dataStore.edit { it[cardNumberKey] = cardNumber }
    }

    override suspend fun clearCardNumber() {
        // After removal, getCardNumber cannot tell this apart from a stored empty string.
        dataStore.edit { it.remove(cardNumberKey) }
    }
}
