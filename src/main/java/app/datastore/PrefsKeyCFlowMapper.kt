/*
 * Adapts a Preferences flow into a flow of point updated-at strings, producing one string per
 * preferences snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefsKeyCFlowMapper(
    private val upstream: Flow<Preferences>,
    private val holder: PointPrefsRepository
) : Flow<String> {
    suspend override fun collect(collector: FlowCollector<String>) {
        // No reading happens until collect runs, and each collection subscribes to the upstream
        // again.
        upstream.collect(PrefsKeyCCollector(collector, holder))
    }

}
