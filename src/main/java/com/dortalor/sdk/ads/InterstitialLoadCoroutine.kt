/*
 * Creates an AdWebView on the main thread, loads a fixed page into it and suspends until the
 * DisplayAdListener resumes the continuation. It returns the view only when that result is true,
 * and null otherwise.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun AdDisplayManager.loadInterstitial(
    context: Context,
    adFormat: DortaLorAdFormat
): AdWebView? {
    var loadedAd: AdWebView? = null
    withContext(Dispatchers.Main) {
        val adContainer = AdWebView(context, null)
        val loaded = suspendCancellableCoroutine<Boolean> { continuation ->
            adContainer.adListener = DisplayAdListener(this@loadInterstitial, continuation, adContainer, adFormat)
            adContainer.loadAd("https://cdn.example/interstitialv2.html")
        }
        if (loaded) loadedAd = adContainer
    }
    return loadedAd
}
