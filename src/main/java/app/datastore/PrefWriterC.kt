/*
 * Stores the string under emoneyExpiredAtKey, the same key CollectFirstPref reads back,
 * overwriting what was there.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterC(
    private val holder: EmoneyPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.emoneyExpiredAtKey, key)
    }
}
