/*
 * One coroutine on the main thread asks the manager for an interstitial page, then looks the
 * result up among the manager's loaded ads.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the format's ad without an ad unit: the SDK's own interstitial page (loadInterstitial),
 * handed to the listener once the page reports it ready, or the manager's last error.
 */
internal object EventCenter {

    fun awaitAdReady(context: Context, format: DortaLorAdFormat, listener: AdShowListener) {
        // A new scope on the main dispatcher that nothing keeps, so the listener is always called
        // on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val manager = AdManagerHolder.getManager()
            val adView = manager.loadInterstitial(context, format)
            // Matches by identity and takes the last match; a null view or no match sends
            // manager.lastError instead.
            val ad = manager.loadedAds.lastOrNull { it.webAdView === adView }
            if (adView != null && ad != null) listener.onAdReady(ad) else listener.onAdFailedToLoad(manager.lastError)
        }
    }
}
