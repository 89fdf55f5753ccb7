/*
 * Keeps the selected store code as one string in a Preferences DataStore, read as a snapshot on
 * the IO dispatcher and written in an edit transaction.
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

class StoreCodePrefsRepository(
    private val dataStore: DataStore<Preferences>
) : StringCache {

    /**
     * Saved data lives under this key name, not the property name.
     */
    private val selectedStoreCodeKey = stringPreferencesKey("selectedMyStoreCode")

    /**
     * An unset key reads as an empty string, so callers cannot tell it from a stored empty code.
     */
    override suspend fun getSelectedStoreCode(): String = withContext(Dispatchers.IO) {
        dataStore.data.map { prefs -> prefs[selectedStoreCodeKey] ?: "" }.first()
    }

    override suspend fun setSelectedStoreCode(storeCode: String) {
        dataStore.edit { prefs ->
            prefs[selectedStoreCodeKey] = storeCode
        }
    }

}
