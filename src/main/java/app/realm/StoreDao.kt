/*
 * Realm store for Store rows. getSelectedItems returns detached copies of every row. validate
 * replaces all rows with items in one transaction and returns true unless it throws.
 */
package app.realm

import app.realm.model.Store
import io.realm.Realm
import selection.ItemChecker

/**
 * 店舗一覧(shops.json の Store)の Realm DAO。一覧は丸ごと置き換える。
 */
class StoreDao : ItemChecker {
    override fun getSelectedItems(): ArrayList<Store> = Realm.getDefaultInstance().use { realm ->
        ArrayList(realm.copyFromRealm(realm.where(Store::class.java).findAll()))
    }

    override fun validate(items: List<Store>): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.delete(Store::class.java)
            it.insert(items)
        }
        true
    }
}
