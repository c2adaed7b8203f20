package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener

// Registers the listener on the shared holder, logging its load results
internal fun AdNetworkRouter.registerAdListener(listener: AdLoadListener) {
    val holder = AdNetworkRouter.instance
    // The holder's scope is the same one loadAndShowAdCoroutine passes to handlers.
    holder.register(holder.scope, NativeLoadLogger(listener))
}
