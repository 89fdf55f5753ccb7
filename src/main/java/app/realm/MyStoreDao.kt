/*
 * Realm store for LabeledItem entries. Every call opens and closes the default Realm, and reads
 * return detached copies.
 */
package app.realm

import app.realm.model.LabeledItem
import io.realm.Realm
import selection.ValueStore

/**
 * My店舗(LabeledItem)の Realm DAO。登録順に返す。
 */
class MyStoreDao : ValueStore {
    override fun getItems(): ArrayList<LabeledItem> = Realm.getDefaultInstance().use { realm ->
        ArrayList(realm.copyFromRealm(realm.where(LabeledItem::class.java).findAll()))
    }

    /**
     * 店舗コードが [name] の My店舗を削除する。
     */
    override fun setName(name: String) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.where(LabeledItem::class.java).equalTo("storeCode", name).findAll().deleteAllFromRealm()
        }
    }

    /**
     * Replaces all stored entries in one transaction, and an empty list clears them. Any limit on
     * the number of entries must be applied by the caller.
     */
    override fun setItems(items: List<LabeledItem>) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.delete(LabeledItem::class.java)
            it.insert(items)
        }
    }
}
