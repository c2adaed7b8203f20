package com.dortalor.sdk.ads

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsCore {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs the callback on the main thread whatever dispatcher the given scope uses.
     */
    fun launchOnScope(scope: CoroutineScope, function: () -> Unit) {
        scope.launch(Dispatchers.Main) { function() }
    }

    /**
     * Fire-and-forget: the catch covers only launching, not failures inside the request.
     */
    fun sendRequest(url: String) {
        try {
            scope.launch { LoadAdRequest(url).run() }
        } catch (error: Throwable) {
            AdLogger.logDebug("callRequest error $error")
        }
    }

    fun reportAdEvent(adId: String, adType: String) {
        scope.launch { AdEventMarker(adId, adType).run() }
    }

    lateinit var simpleCache: g4.w_2

    lateinit var mediaCache: g4.e_2

    fun cacheVideo(videoUrl: String) {
        // Blank URLs are ignored so no cache task is started for them.
        if (videoUrl.isNotBlank()) {
            val videoUri = Uri.parse(videoUrl)
            val dataSpec = f4.i_2(videoUri)
            scope.launch(Dispatchers.IO) { VideoCacheTask(dataSpec).run() }
        }
    }

}
