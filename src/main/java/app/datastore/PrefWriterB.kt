package app.datastore

import a1.a_2

class PrefWriterB(
    private val holder: SettingsHolder,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // Here key is the value paired with holder.emoneyKey, not a preference key.
        prefs.e(holder.emoneyKey, key)
    }
}
