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
    // The web view is built and loaded on the main thread, and the result waits until
    // DisplayAdListener resumes the continuation.
    withContext(Dispatchers.Main) {
        loadedAd = suspendCancellableCoroutine { continuation ->
            val adContainer = AdWebView(context, null)
            adContainer.setAdListener(DisplayAdListener(this@loadInterstitial, continuation, adContainer, adFormat))
            adContainer.loadAd("https://cdn.example/interstitialv2.html")
        }
    }
    // Holds whatever value the listener resumed with, which may be null.
    return loadedAd
}
