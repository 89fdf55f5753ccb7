package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

// lambda for clearing preference by key in MutablePreferences
internal class ClearPreferenceLambda(private val owner: CardNumberRepository) :
    suspend (MutablePreferences) -> Unit {
    /**
     * Removing an absent key leaves the preferences unchanged, so clearing twice is harmless.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(owner.cardNumberKey)
    }
}
