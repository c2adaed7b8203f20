/*
 * init only calls ListenerRemover.remove and does no other work.
 */
package com.google.ik_sdk.ads3

import app.remoteconfig.ListenerRemover

internal object DeferredInit {
    suspend fun init() {
        ListenerRemover.remove()
    }
}
