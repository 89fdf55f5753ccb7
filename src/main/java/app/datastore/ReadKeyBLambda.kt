/*
 * Reads the point string once from the repository's current DataStore snapshot through
 * PrefsKeyBFlowMapper, returning an empty string when it is unset.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadKeyBLambda(private val holder: PointPrefsRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var mapped = PrefsKeyBFlowMapper(holder.dataStore.data, holder).first()
        return mapped
    }

}
