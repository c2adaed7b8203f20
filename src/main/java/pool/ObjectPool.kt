/*
 * A fixed array used as a stack: acquire pops the top and release pushes onto it, so poolSize is
 * both the count and the next free slot.
 */
package pool

/**
 * A pool of up to maxPoolSize released instances: acquire hands the last one released back (null
 * when empty), release keeps an instance while there is room. Not thread-safe (SynchronizedPool
 * locks it). kind is the pool's kind code (1 for a synchronized pool).
 */
internal open class ObjectPool<T>(maxPoolSize: Int, val kind: Int) {
    private val pool: Array<Any?>
    private var poolSize = 0

    init {
        // Throws IllegalArgumentException for a size of zero or less.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        if (poolSize == 0) {
            return null
        }
        val last = poolSize - 1
        val instance = pool[last] as T
        // Cleared so that the pool keeps no handed-out instance reachable.
        pool[last] = null
        poolSize--
        return instance
    }

    open fun release(instance: T): Boolean {
        // A linear scan by identity; releasing an instance already held throws
        // IllegalStateException.
        for (i in 0 until poolSize) {
            check(pool[i] !== instance) { "Already in the pool!" }
        }
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
            return true
        }
        // A full pool drops the instance and returns false.
        return false
    }
}
