/*
 * Writes the constructor's string into the given preferences under the repository's emoneyKey,
 * replacing any earlier value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterB(
    private val holder: EmoneyPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.emoneyKey, key)
    }
}
