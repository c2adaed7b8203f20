/*
 * Wraps ObjectPool's acquire and release in one shared lock, so calls from different threads run
 * one at a time.
 */
package pool

internal class SynchronizedPool<T>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize, 1) {
    private val lock = Any()

    override fun acquire() = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
