/*
 * get returns Any, so callers cast it to delegateClass's type themselves.
 */
package resource.pool

/**
 * A held resource: its size in bytes, the class of what it holds, the held value, and its release.
 */
interface ResourceHolder {
    val size: Int
    val delegateClass: Class<*>

    fun get(): Any

    fun release()
}
