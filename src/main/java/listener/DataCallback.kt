/*
 * onFail carries no cause, and the map's key and value types are left unchecked.
 */
package listener

/**
 * Result of a remote config fetch: the values by key, or a failure with no detail.
 */
interface DataCallback {
    fun onSuccess(data: HashMap<*, *>)

    fun onFail()
}
