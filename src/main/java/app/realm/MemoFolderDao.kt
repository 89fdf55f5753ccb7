/*
 * Realm store for Checklist folders. Each call opens the default Realm and closes it when the use
 * block ends. Reads return detached copies, so callers may keep and change them after the Realm is
 * closed.
 */
package app.realm

import app.realm.model.Checklist
import io.realm.Realm
import selection.ItemStore

/**
 * メモフォルダ(Checklist)の Realm DAO。フォルダは id で識別し、id 順に返す。
 */
class MemoFolderDao : ItemStore {
    override fun getItems(): ArrayList<Checklist> = Realm.getDefaultInstance().use { realm ->
        ArrayList(realm.copyFromRealm(realm.where(Checklist::class.java).sort("id").findAll()))
    }

    /**
     * Deletes every Checklist with this id; an unknown id deletes nothing.
     */
    override fun removeFolder(id: Int) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.where(Checklist::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
        }
    }

    /**
     * Replaces each folder by id inside one transaction, so either all are written or none. With
     * duplicate ids in items, the last one stays, and folders not in items are kept. Returns true
     * whenever the transaction does not throw.
     */
    override fun saveFolders(items: List<Checklist>): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            items.forEach { folder ->
                it.where(Checklist::class.java).equalTo("id", folder.id).findAll().deleteAllFromRealm()
                it.insert(folder)
            }
        }
        true
    }

    /**
     * Null when no folder has the id; otherwise a detached copy.
     */
    override fun getFolder(id: Int): Checklist? = Realm.getDefaultInstance().use { realm ->
        realm.where(Checklist::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }
}
