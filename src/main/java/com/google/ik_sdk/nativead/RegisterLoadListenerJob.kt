/*
 * Wraps the listener in LoggingAdLoadListener and registers it with the router's holder.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener

internal suspend fun registerLoadListenerJob(listener: AdLoadListener) {
    with(AdNetworkRouter.instance) {
        register(holder, LoggingAdLoadListener(listener))
    }
}
