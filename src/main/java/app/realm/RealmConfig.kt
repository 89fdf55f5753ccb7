/*
 * Must run before any Realm.getDefaultInstance call, because the DAOs here all use the default
 * configuration set by this function.
 */
package app.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * 端末の Realm(メモフォルダ、My店舗、店舗一覧)を設定する。アプリ起動時に一度呼ぶ。
 */
fun initRealm(context: Context) {
    Realm.init(context)
    Realm.setDefaultConfiguration(
        RealmConfiguration.Builder()
            .name("lantelix.realm")
            .schemaVersion(1)
            .build()
    )
}
