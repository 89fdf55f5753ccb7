package app.datastore

import kotlinx.coroutines.CoroutineScope

class ReadKeyBLambda(private val holder: SettingsHolderAlt) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each snapshot maps to pointKey, or an empty string if absent.
        var mapped = androidx.lifecycle.v0_2.b(
            PrefsKeyBFlowMapper(holder.dataStore.data, holder)
        )
        return mapped
    }

}
