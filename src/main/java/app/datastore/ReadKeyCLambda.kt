package app.datastore

import kotlinx.coroutines.CoroutineScope

class ReadKeyCLambda(private val holder: SettingsHolderAlt) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each snapshot maps to pointUpdatedAtKey, or an empty string if absent.
        var mapped = androidx.lifecycle.v0_2.b(
            PrefsKeyCFlowMapper(holder.dataStore.data, holder)
        )
        return mapped
    }

}
