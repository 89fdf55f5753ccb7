package app.datastore

import a1.a_2

class PrefWriterCAlt(
    private val holder: SettingsHolderAlt,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // Here key is the value paired with holder.pointUpdatedAtKey, not a preference key.
        prefs.e(holder.pointUpdatedAtKey, key)
    }
}
