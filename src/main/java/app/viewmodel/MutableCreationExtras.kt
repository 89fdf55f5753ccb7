/*
 * Copies a starting set of extras into its own map, then lets callers read and write entries by
 * key.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        this.map.putAll(initialExtras.map)
    }

    /**
     * Returns null for a key that was never written.
     */
    fun <T> read(key: Key<T>): T? {
        return this.map[key] as T?
    }

    fun <T> write(key: Key<T>, value: T?) {
        this.map[key] = value
    }
}
