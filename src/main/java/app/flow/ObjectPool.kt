package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands out pooled items to collectors, growing the backing array when every item is in use.
 */
abstract class ObjectPool<S : PoolItem<*>> {
    var inUse = 0
    var pool: Array<S?>? = null
    var nextIndex = 0

    fun acquire(): S {
        val item: S = synchronized(this) {
            val current = pool
            val array = if (current == null) {
                createArray().also { pool = it }
            } else if (inUse >= current.size) {
                // Doubling when every slot is taken guarantees the search below finds a free slot,
                // e.g. 8 of 8 in use grows to 16; existing items keep their indices and new slots
                // start null.
                current.copyOf(2 * current.size).also { pool = it }
            } else {
                current
            }
            // Search round-robin from the last position until an item can be taken
            var i = nextIndex
            var candidate: S
            do {
                // Empty slots are filled lazily, so the array may hold nulls after growth.
                candidate = array[i] ?: createItem().also { array[i] = it }
                if (++i >= array.size) i = 0
            } while (!candidate.tryAcquire(this))
            nextIndex = i
            ++inUse
            candidate
        }
        return item
    }

    abstract fun createItem(): S
    abstract fun createArray(): Array<S?>

    fun release(item: S, ) {
        var continuations: Array<Continuation<Unit>?>? = null

        synchronized(this) {
            --inUse
            // Once nothing is in use, the next search restarts from index 0.
            if (inUse == 0) nextIndex = 0
            continuations = item.takeWaiters(this)
        }

        // Waiters are resumed after leaving the monitor, so their code never runs while the pool's
        // lock is held.
        continuations?.forEach { it?.resume(Unit) }
    }
}
