/*
 * Hands objects out and takes them back for reuse. Only an empty pool costs a factory call, and
 * the new object can enter the pool only once it is released.
 */
package androidx.appcompat.app

import androidx.core.util.Pools
import factory.RefCountedResourceFactory

/**
 * A thread-safe pool of at most maxPoolSize resources; acquire makes a new one through the factory
 * when the pool is empty, and release puts one back.
 */
class ResourcePool(maxPoolSize: Int, private val factory: RefCountedResourceFactory) : Pools.SynchronizedPool<Any>(maxPoolSize) {
    override fun acquire(): Any = super.acquire() ?: factory.create()
}
