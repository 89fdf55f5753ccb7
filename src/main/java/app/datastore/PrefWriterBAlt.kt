package app.datastore

import a1.a_2

class PrefWriterBAlt(
    private val holder: SettingsHolderAlt,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // Here key is the value paired with holder.pointKey, not a preference key.
        prefs.e(holder.pointKey, key)
    }
}
