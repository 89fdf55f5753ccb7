/*
 * Stores the string under emoneyUpdatedAtKey, the key CollectSecondPref reads back, overwriting
 * any earlier value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterD(
    private val holder: EmoneyPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.emoneyUpdatedAtKey, key)
    }
}
