// Stand-in for Realm Java's io.realm.RealmResults: the result of a query, which can also delete
// what it found.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
    private val items: List<E>
) : AbstractList<E>() {
    override val size get() = items.size

    override fun get(index: Int) = items[index]

    /**
     * Works outside a transaction, unlike Realm's.
     */
    fun deleteAllFromRealm(): Boolean {
        realm.delete(clazz, items)
        return items.isNotEmpty()
    }
}
