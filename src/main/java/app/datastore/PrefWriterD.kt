package app.datastore

import a1.a_2

class PrefWriterD(
    private val holder: SettingsHolder,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // key is the value for emoneyUpdatedAtKey, which CollectSecondPref reads back.
        prefs.e(holder.emoneyUpdatedAtKey, key)
    }
}
