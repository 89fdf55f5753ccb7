/*
 * Casts each incoming value to Preferences, reads holder.pointKey and forwards the stored string
 * downstream, or an empty string when the key is unset.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PrefsKeyBCollector<T>(
    private val downstream: FlowCollector<String>,
    private val holder: PointPrefsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for any value that is not a Preferences instance.
        var accessed = (value as Preferences).get(holder.pointKey)
        val updated = accessed ?: ""
        downstream.emit(updated)
    }

}
