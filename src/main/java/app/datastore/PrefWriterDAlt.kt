package app.datastore

import a1.a_2

class PrefWriterDAlt(
    private val holder: SettingsHolderAlt,
    private val key: String,
) : suspend (a_2) -> Unit {
    override suspend fun invoke(prefs: a_2) {
        // key is the value for userStatusKey, which CollectSecondPrefAlt reads back.
        prefs.e(holder.userStatusKey, key)
    }
}
