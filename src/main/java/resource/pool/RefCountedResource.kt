package resource.pool

import androidx.appcompat.app.ResourcePool
import app.lifecycle.ReleasableProvider
import app.lifecycle.ReleaseGuard
import factory.RefCountedResourceFactory
import kotlin.jvm.internal.WeekUtils

/**
 * Wraps a [ResourceHolder] and defers releasing it while this resource is locked.
 */
class RefCountedResource :
    ResourceHolder,
    ReleasableProvider {
    /**
     * acquire hands out this same instance on every call.
     */
    @JvmField
    val stateTracker = ReleaseGuard()

    @JvmField
    var delegate: ResourceHolder? = null

    /** Indicates whether this resource is locked against release.  */
    @JvmField
    var locked = false

    /** Indicates whether this resource should be released when unlocked.  */
    @JvmField
    var pendingRelease = false

    override val size: Int
        get() {
            return delegate!!.size
        }

    override val delegateClass: Class<*>
        get() {
            return delegate!!.delegateClass
        }

    override fun get(): Any {
        return delegate!!.get()
    }

    @Synchronized
    override fun release() {
        stateTracker.checkNotReleased()
        // Set even while locked, so that unlock can finish the release later.
        pendingRelease = true
        if (!locked) {
            // The delegate is released before it is cleared; afterwards size, get and
            // delegateClass throw NullPointerException.
            delegate!!.release()
            delegate = null
            POOL.release(this)
        }
    }

    /**
     * Unlocks this resource and releases it if a release was requested while it was locked.
     */
    @Synchronized
    fun unlock() {
        stateTracker.checkNotReleased()
        if (!locked) {
            // Calling unlock when not locked throws IllegalStateException.
            error("Already unlocked")
        }
        locked = false
        if (pendingRelease) {
            // Re-enters release; synchronized monitors are reentrant, so this does not deadlock.
            release()
        }
    }

    override fun acquire(): ReleaseGuard =
        stateTracker

    companion object {
        @JvmField
        val POOL: ResourcePool = WeekUtils.newResourcePool(20, RefCountedResourceFactory())
    }
}
