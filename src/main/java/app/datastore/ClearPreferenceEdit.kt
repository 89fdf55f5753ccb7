/*
 * Wraps removal of the store's lastUsePaymentServiceKey as a suspending function whose type
 * matches what DataStore edit accepts.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearPreferenceEdit(
    private val store: LastUsePaymentServiceStore,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(store.lastUsePaymentServiceKey)
    }
}
