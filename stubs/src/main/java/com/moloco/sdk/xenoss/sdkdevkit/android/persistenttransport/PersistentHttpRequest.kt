// Stand-in for Moloco's persistent HTTP transport (not served): the request type and its client that InitTrackingApi takes; it sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface PersistentHttpRequest {
    fun send(url: String)
}

class HttpRequestClient : PersistentHttpRequest {
    override fun send(url: String) {
    }
}
