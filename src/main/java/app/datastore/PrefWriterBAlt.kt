/*
 * Writes the constructor's string into the given preferences under the repository's pointKey,
 * replacing any earlier value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterBAlt(
    private val holder: PointPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.pointKey, key)
    }
}
