/*
 * Reads and saves one date string under a single preferences key in the injected DataStore, as an
 * ObjectStore. The read takes the first snapshot on the IO dispatcher and yields an empty string
 * when no date has been saved. A save overwrites any earlier value in one edit, keeping the string
 * exactly as given.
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

class LastNotificationDateRepositoryImpl(
    internal val dataStore: DataStore<Preferences>
) : ObjectStore {
    internal val lastShowedDateKey = stringPreferencesKey("LastShowedNotificationAlertDialogDate")

    override suspend fun getLastShowedDate(): String = withContext(Dispatchers.IO) {
        dataStore.data.map { preferences ->
            preferences[lastShowedDateKey] ?: ""
        }.first()
    }

    override suspend fun saveLastShowedDate(date: String) {
        dataStore.edit { preferences ->
            preferences[lastShowedDateKey] = date
        }
    }
}
