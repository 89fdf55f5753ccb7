package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the same key that PrefWriterD passes to set, so its values show up here.
 */
class CollectSecondPref(private val holder: EmoneyPrefsRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val upstream = holder.dataStore.data
        return PrefFlowMapperB(upstream, holder).first()
    }

    class PrefFlowMapperB(
        private val upstream: Flow<Preferences>,
        private val holder: EmoneyPrefsRepository,
    ) : Flow<String> {
        /**
         * Each collection subscribes to upstream afresh; nothing is read before collect runs.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(PrefFlowEmitterB(collector, holder))
        }

        class PrefFlowEmitterB(
            private val collector: FlowCollector<String>,
            private val holder: EmoneyPrefsRepository,
        ) : FlowCollector<Preferences> {
            // Emits the stored value, or an empty string when it is unset.
            override suspend fun emit(value: Preferences) {
                // An absent key and a stored empty string both emit "", so collectors cannot tell
                // them apart.
                val value = value[holder.emoneyUpdatedAtKey].orEmpty()
                collector.emit(value)
            }
        }
    }
}
