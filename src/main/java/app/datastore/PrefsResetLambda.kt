/*
 * Clears the emoney value together with its updated-at and expired-at keys inside a single
 * DataStore edit.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Edit block that removes the three stored values.
class PrefsResetLambda(private val config: EmoneyPrefsRepository) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Removing a key that is absent leaves the preferences unchanged.
        prefs.remove(config.emoneyKey)
        prefs.remove(config.emoneyUpdatedAtKey)
        prefs.remove(config.emoneyExpiredAtKey)
    }

}
