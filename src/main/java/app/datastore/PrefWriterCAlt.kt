/*
 * Stores the constructor's string under the repository's pointUpdatedAtKey in the given
 * preferences, overwriting any earlier value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

class PrefWriterCAlt(
    private val holder: PointPrefsRepository,
    private val key: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.set(holder.pointUpdatedAtKey, key)
    }
}
