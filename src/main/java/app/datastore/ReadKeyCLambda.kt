/*
 * Reads the point updated-at string once from the repository's current DataStore snapshot through
 * PrefsKeyCFlowMapper, returning an empty string when it is unset.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadKeyCLambda(private val holder: PointPrefsRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var mapped = PrefsKeyCFlowMapper(holder.dataStore.data, holder).first()
        return mapped
    }

}
