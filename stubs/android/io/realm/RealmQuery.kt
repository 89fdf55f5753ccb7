// Stand-in for Realm Java's io.realm.RealmQuery: filters and sorts the objects of one class by
// their field values.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
    private var items: List<E>
) {
    fun equalTo(fieldName: String, value: String?) = filter(fieldName) { it == value }

    fun equalTo(fieldName: String, value: Int?) = filter(fieldName) { it == value }

    fun sort(fieldName: String) = apply {
        @Suppress("UNCHECKED_CAST")
        items = items.sortedBy { field(it, fieldName) as Comparable<Any>? }
    }

    /**
     * Gives a fixed list, not live results that update as Realm's do.
     */
    fun findAll() = RealmResults(realm, clazz, items)

    fun findFirst(): E? = items.firstOrNull()

    private fun filter(fieldName: String, matches: (Any?) -> Boolean) = apply {
        items = items.filter { matches(field(it, fieldName)) }
    }

    private fun field(obj: Any, fieldName: String): Any? {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == fieldName }?.let { it.isAccessible = true; return it.get(obj) }
            type = type.superclass
        }
        throw IllegalArgumentException("Invalid field name: '$fieldName'")
    }
}
