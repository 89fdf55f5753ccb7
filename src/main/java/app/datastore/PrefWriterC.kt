package app.datastore

import a1.a_2

class PrefWriterC(
    private val holder: SettingsHolder,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // key is the value for emoneyExpiredAtKey, which CollectFirstPref reads back.
        prefs.e(holder.emoneyExpiredAtKey, key)
    }
}
