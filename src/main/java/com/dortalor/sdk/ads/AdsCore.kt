/*
 * Holds process-wide ad helpers: one IO coroutine scope for background work, a way to run a
 * callback on the main thread, a fire-and-forget HTTP request, and shared ExoPlayer caches used
 * when preloading video.
 */
package com.dortalor.sdk.ads

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsCore {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs function on the main dispatcher inside the scope passed in, not AdsCore.scope.
     */
    fun launchOnScope(scope: CoroutineScope, function: () -> Unit) {
        scope.launch(Dispatchers.Main) { function() }
    }

    /**
     * Fire-and-forget: a failed request is only logged, so it leaves the scope running.
     */
    fun sendRequest(url: String) {
        scope.launch {
            try {
                HttpFetchAction(url)()
            } catch (error: Throwable) {
                AdLogger.logDebug("callRequest error $error")
            }
        }
    }

    /**
     * Both caches are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleCache: SimpleCache

    lateinit var mediaCache: CacheDataSource

    fun cacheVideo(videoUrl: String) {
        // Blank URLs are skipped, and any other URL is preloaded in the background.
        if (videoUrl.isNotBlank()) {
            val videoUri = Uri.parse(videoUrl)
            val dataSpec = DataSpec(videoUri)
            scope.launch(Dispatchers.IO) { CachePreloader(dataSpec).preload() }
        }
    }

}
