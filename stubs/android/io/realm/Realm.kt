// Stand-in for Realm Java's io.realm.Realm (realm-android-library 10): Realm's native library is
// Android-only, so this keeps each database's objects in memory for the life of the process.
// Only the members that the app calls: open the default instance, query, insert, delete, and
// run a transaction.
package io.realm

import android.content.Context
import java.io.Closeable

class Realm private constructor(private val objects: MutableMap<Class<*>, MutableList<Any>>) : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /**
     * Queries a copy taken now; Realm would also find objects inserted before findAll runs.
     */
    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = synchronized(objects) {
        @Suppress("UNCHECKED_CAST")
        RealmQuery(this, clazz, ArrayList(objects[clazz].orEmpty()) as List<E>)
    }

    fun insert(objects: Collection<RealmObject>) = objects.forEach { insert(it) }

    /**
     * Works outside a transaction, unlike Realm, which throws there.
     */
    fun insert(obj: RealmObject) {
        synchronized(objects) { objects.getOrPut(obj.javaClass) { ArrayList() }.add(obj) }
    }

    fun delete(clazz: Class<out RealmObject>) {
        synchronized(objects) { objects.remove(clazz) }
    }

    internal fun delete(clazz: Class<*>, items: Collection<Any>) {
        synchronized(objects) { objects[clazz]?.removeAll { item -> items.any { it === item } } }
    }

    /**
     * Returns the same objects, not the detached copies Realm makes.
     */
    fun <E : RealmObject> copyFromRealm(objects: Iterable<E>): List<E> = objects.toList()

    fun <E : RealmObject> copyFromRealm(obj: E): E = obj

    /** Runs [transaction]; the stand-in has no rollback, so a failure keeps the changes made so far. */
    fun executeTransaction(transaction: Transaction) = synchronized(objects) { transaction.execute(this) }

    override fun close() {}

    companion object {
        private val databases = HashMap<String, MutableMap<Class<*>, MutableList<Any>>>()
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {}

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = checkNotNull(defaultConfiguration) { "Call Realm.init() and setDefaultConfiguration() first" }
            return synchronized(databases) { Realm(databases.getOrPut(configuration.realmFileName) { HashMap() }) }
        }
    }
}
