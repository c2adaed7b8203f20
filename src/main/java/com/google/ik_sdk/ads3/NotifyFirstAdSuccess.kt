package com.google.ik_sdk.ads3

// Notify success with current stored config
suspend fun notifyFirstAdSuccess(): Unit? {
    // Returns null when no listener is registered, so callers can tell "not notified" from a
    // completed call.
    val listener = RemoteConfigHelper.fetchListener
    return listener?.onSuccess(RemoteConfigHelper.dataMap)
}
