/*
 * Passes RemoteConfigHelper's current dataMap to the listener's onSuccess.
 */
package com.google.ik_sdk.ads3

import listener.RemoteConfigListener

internal object SuccessCallbackTask {
    suspend fun run(callback: RemoteConfigListener) {
        callback.onSuccess(RemoteConfigHelper.dataMap)
    }
}
