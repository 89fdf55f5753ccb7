/*
 * Adapts a Preferences flow into a flow of emoney strings, producing one string per preferences
 * snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigKeyBFlowMapper(
    private val upstream: Flow<Preferences>,
    private val config: EmoneyPrefsRepository
) : Flow<String> {
    suspend override fun collect(collector: FlowCollector<String>) {
        // No reading happens until collect runs, and each collection subscribes to the upstream
        // again.
        upstream.collect(ConfigKeyBCollector(collector, config))
    }

}
