/*
 * Implements CurrentStampsStore over a Preferences DataStore, with a string preference key for the
 * current stamps.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class CurrentStampRepository(
    val dataStore: DataStore<Preferences>,
): CurrentStampsStore {
    private val currentStampsKey = stringPreferencesKey("currentStamps")
}
