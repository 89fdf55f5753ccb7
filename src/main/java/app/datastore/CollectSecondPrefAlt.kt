package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the same key that PrefWriterDAlt passes to set, so its values show up here.
 */
class CollectSecondPrefAlt(private val holder: PointPrefsRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val upstream = holder.dataStore.data
        return PrefFlowMapperAlt(upstream, holder).first()
    }

    class PrefFlowMapperAlt(
        private val upstream: Flow<Preferences>,
        private val holder: PointPrefsRepository,
    ) : Flow<String> {
        /**
         * Each collection subscribes to upstream afresh; nothing is read before collect runs.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(PrefFlowEmitterAlt(collector, holder))
        }

        class PrefFlowEmitterAlt(
            private val collector: FlowCollector<String>,
            private val holder: PointPrefsRepository,
        ) : FlowCollector<Preferences> {
            // Emits the stored value, or an empty string when it is unset.
            override suspend fun emit(value: Preferences) {
                // An absent key and a stored empty string both emit "", so collectors cannot tell
                // them apart.
                val value = value[holder.userStatusKey].orEmpty()
                collector.emit(value)
            }
        }
    }
}
