package com.dortalor.sdk.ads

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request

internal class HttpFetchAction(
    private val url: String
) {
    operator fun invoke() {
        // A new client per call, so no connection pool is shared; execute blocks, so call this off
        // the main thread.
        val okhttpClient = OkHttpClient()
        val request = Request.Builder()
        request.url(url)
        // The response is not read; it is closed once the call returns.
        FirebasePerfOkHttpClient.execute(okhttpClient.newCall(request.build())).use { }
    }
}
