/*
 * Stores the string under userStatusKey, the key CollectSecondPrefAlt reads back, overwriting any
 * earlier value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterDAlt(
    private val holder: PointPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.userStatusKey, key)
    }
}
