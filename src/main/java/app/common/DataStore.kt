package app.common

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore3.DataStoreDelegate
import app.datastore3.EmptyMigrations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * アプリの設定値(カード番号、PIN、トークン、フラグなど)を保存する DataStore。
 * ファイルは filesDir/datastore/settings.preferences_pb の一つだけ。
 */
val Context.dataStore: DataStore<Preferences> by DataStoreDelegate(
    name = "settings",
    produceMigrations = EmptyMigrations,
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
