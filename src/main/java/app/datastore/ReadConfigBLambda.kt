package app.datastore

import kotlinx.coroutines.CoroutineScope

class ReadConfigBLambda(private val config: SettingsHolder) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each snapshot maps to emoneyKey, or an empty string if absent.
        var mapped = androidx.lifecycle.v0_2.b(
            ConfigKeyBFlowMapper(config.dataStore.data, config)
        )
        return mapped
    }

}
