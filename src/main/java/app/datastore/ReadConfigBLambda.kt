/*
 * Reads the emoney string once from the repository's current DataStore snapshot through
 * ConfigKeyBFlowMapper, returning an empty string when it is unset.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadConfigBLambda(private val config: EmoneyPrefsRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var mapped = ConfigKeyBFlowMapper(config.dataStore.data, config).first()
        return mapped
    }

}
