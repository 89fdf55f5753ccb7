package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Edit block that removes the two stored values.
class PrefsResetPartialLambda(private val holder: PointPrefsRepository) : suspend (MutablePreferences) -> Unit {
    /**
     * Clears the point value and its updated-at key together.
     */
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(holder.pointKey)
        prefs.remove(holder.pointUpdatedAtKey)
    }

}
