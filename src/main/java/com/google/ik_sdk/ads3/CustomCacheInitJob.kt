/*
 * Records a remote-config tracking event, then loads the custom cache on the Default dispatcher,
 * suspending until loading finishes.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CustomCacheInitJob() {
    RemoteConfigHelper.trackRemoteEvent(
        "getDefaultXmlCustomCache",
        StartMessageProvider
    )
    withContext(Dispatchers.Default) {
        loadCustomCache()
    }
}
