package app.datastore

import a1.e_2
import androidx.lifecycle.v0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the same key that PrefWriterDAlt passes to e, so its values show up here.
 */
class CollectSecondPrefAlt(private val holder: SettingsHolderAlt) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val upstream = holder.dataStore.b()
        return v0_2.b(PrefFlowMapperAlt(upstream, holder))
    }

    class PrefFlowMapperAlt(
        private val upstream: Flow<e_2>,
        private val holder: SettingsHolderAlt,
    ) : Flow<String> {
        /**
         * Each collection subscribes to upstream afresh; nothing is read before collect runs.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(PrefFlowEmitterAlt(collector, holder))
        }

        class PrefFlowEmitterAlt(
            private val collector: FlowCollector<String>,
            private val holder: SettingsHolderAlt,
        ) : FlowCollector<e_2> {
            // Emits the stored value, or an empty string when it is unset.
            override suspend fun emit(value: e_2) {
                // An absent key and a stored empty string both emit "", so collectors cannot tell
                // them apart.
                val value = value.b(holder.userStatusKey).orEmpty()
                collector.emit(value)
            }
        }
    }
}
