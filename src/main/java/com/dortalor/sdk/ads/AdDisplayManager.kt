/*
 * Holds loaded full-screen ads and shows them. Load results land in loadedAds, matched by format
 * string, either through the await functions or from other code that adds payloads. loadCachedAd
 * then picks the newest unexpired ad for a format. The show functions take an ad already attached
 * to an interstitial or open-ad object and reject it if the unit is blank, the activity is
 * closing, the ad is missing or it is older than one hour. Otherwise they wrap its callback so
 * that dismissal or failure clears the ad from both the wrapper and loadedAds, then launch
 * DortaLorAdActivity. One shared instance comes from the companion.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AdDisplayManager {
    /**
     * Shared list of payloads. The await functions keep at most one per format by replacing, but
     * VastAdLoadedAction appends without replacing, so readyAd takes the last match.
     */
    val loadedAds = ArrayList<AdPayload>()
    /**
     * Set by every failed load reply. loadCachedAd reports it when no ad is ready, so it may
     * describe an earlier failure.
     */
    var lastError: DortaLorAdError = AdErrors.unknownError()

    /**
     * Returns the newest entry of this format loaded under 3,600,000 ms ago; an ad loaded at
     * 10,000 is ready until 3,609,999 and gone at 3,610,000.
     */
    private fun readyAd(format: DortaLorAdFormat): AdPayload? =
        loadedAds.lastOrNull { it.adFormat == format.value && System.currentTimeMillis() - it.timeLoaded < 1000 * 60 * 60 }

    /**
     * Hands adListener the ready ad of this format when one is held and not expired; otherwise
     * asks the bid network for adUnit (awaitAdLoadWithId) and hands over what it brought, or the
     * last error.
     */
    fun loadCachedAd(context: Context, format: DortaLorAdFormat, adListener: AdShowListener, adUnit: String) {
        // A blank unit fails at once, on the caller's thread, without starting a coroutine.
        if (adUnit.isBlank()) {
            return adListener.onAdFailedToLoad(DortaLorAdError.AD_UNIT_INVALID)
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Requests only when nothing usable is held, then reads the list again, since the
            // request fills loadedAds rather than returning an ad.
            if (readyAd(format) == null) {
                RequestAdCoroutine(this@AdDisplayManager, context, format, adUnit).run()
            }
            val ad = readyAd(format)
            if (ad != null) adListener.onAdReady(ad) else adListener.onAdFailedToLoad(lastError)
        }
    }

    suspend fun awaitAdLoad(context: Context, format: DortaLorAdFormat) {
        // Waits at most 15,000 ms; on timeout the block yields null and neither loadedAds nor
        // lastError changes.
        withTimeoutOrNull(15000) {
            suspendCancellableCoroutine<Unit> { continuation ->
                EventCenter.awaitAdReady(context, format, object :
                        AdShowListener {
                        override fun onAdReady(fullScreenAd: AdPayload) {
                            // Drops every held ad of this format before adding, so the newest
                            // replaces older ones.
                            loadedAds.removeAll { it.adFormat == format.value }
                            loadedAds.add(fullScreenAd)
                            continuation.resume(Unit)
                        }

                        override fun onAdFailedToLoad(error: DortaLorAdError) {
                            lastError = error
                            continuation.resume(Unit)
                        }
                    })
            }
        }
    }

    suspend fun awaitAdLoadWithId(context: Context, format: DortaLorAdFormat, id: String) {
        // Same wait and replace rules as awaitAdLoad, but the ad comes from the bid request for
        // id.
        withTimeoutOrNull(15000) {
            suspendCancellableCoroutine<Unit> { continuation ->
                NetworkManager.requestBidAd(context, format, id,
                    object : AdShowListener {
                        override fun onAdReady(fullScreenAd: AdPayload) {
                            loadedAds.removeAll { it.adFormat == format.value }
                            loadedAds.add(fullScreenAd)
                            continuation.resume(Unit)
                        }

                        override fun onAdFailedToLoad(error: DortaLorAdError) {
                            lastError = error
                            continuation.resume(Unit)
                        }
                    })
            }
        }
    }

    fun showInterstitial(activity: Activity, dortaLorInterstitialAd: DortaLorInterstitialAd) {
        // Checks run in this order: blank unit, dead activity, no ad, expired. Each reports one
        // error through the optional callback and returns; with no callback set, nothing is
        // reported.
        if (dortaLorInterstitialAd.adUnitId.isBlank()) {
            return dortaLorInterstitialAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_UNIT_INVALID) ?: Unit
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return dortaLorInterstitialAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.CONTEXT_INVALID) ?: Unit
        }

        val fullScreenAd = dortaLorInterstitialAd.fullScreenAd
        if (fullScreenAd == null) {
            return dortaLorInterstitialAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_NOT_AVAILABLE) ?: Unit
        }

        // A loaded ad can be shown for one hour
        val durationAvailable = fullScreenAd.timeLoaded + 1000 * 60 * 60
        // At timeLoaded 1,000,000 the limit is 4,600,000; at exactly that time the difference is 0
        // and the ad counts as expired, matching readyAd's cutoff.
        if (System.currentTimeMillis() - durationAvailable >= 0) {
            return dortaLorInterstitialAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_TIME_OUT) ?: Unit
        }

        // Replaces any callback already on the payload, so the wrapper hears the show events and
        // the ad is forgotten after it closes or fails.
        fullScreenAd.fullScreenCallback = object: DortaLorAdFullScreenCallback {
            override fun onAdDismissed() {
                dortaLorInterstitialAd.fullScreenAd = null
                dortaLorInterstitialAd.fullScreenAdCallback?.onAdDismissed()
                // Removing it keeps readyAd from handing out an ad that was already shown.
                loadedAds.remove(fullScreenAd)
            }

            override fun onAdFailedToShow(error: DortaLorAdError?) {
                dortaLorInterstitialAd.fullScreenAd = null
                dortaLorInterstitialAd.fullScreenAdCallback?.onAdFailedToShow(error)
                loadedAds.remove(fullScreenAd)
            }

            override fun onAdShowed() {
                dortaLorInterstitialAd.fullScreenAdCallback?.onAdShowed()
            }

            override fun onAdClicked() {
                dortaLorInterstitialAd.fullScreenAdCallback?.onAdClicked()
            }
        }

        val fullScreenAdBinder = fullScreenAd
        val bundle = Bundle().apply {
            // The payload reaches the activity wrapped in DataBinder under the key
            // full_screen_ads.
            putBinder("full_screen_ads", DataBinder(fullScreenAdBinder))
        }
        val intent = Intent(activity, DortaLorAdActivity::class.java)
            .putExtras(bundle)
        // Started from an Activity context, so no new-task flag is needed.
        activity.startActivity(intent)
    }

    fun showOpenAd(activity: Activity, dortaLorOpenAd: DortaLorOpenAd) {
        // Same checks, expiry and callback wrapping as showInterstitial.
        if (dortaLorOpenAd.adUnitId.isBlank()) {
            return dortaLorOpenAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_UNIT_INVALID) ?: Unit
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return dortaLorOpenAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.CONTEXT_INVALID) ?: Unit
        }

        val fullScreenAd = dortaLorOpenAd.fullScreenAd
        if (fullScreenAd == null) {
            return dortaLorOpenAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_NOT_AVAILABLE) ?: Unit
        }

        // A loaded ad can be shown for one hour
        val durationAvailable = fullScreenAd.timeLoaded + 1000 * 60 * 60
        if (System.currentTimeMillis() - durationAvailable >= 0) {
            return dortaLorOpenAd.fullScreenAdCallback?.onAdFailedToShow(DortaLorAdError.AD_TIME_OUT) ?: Unit
        }

        // Revenue and network name are copied here at show time, whereas interstitials get them at
        // load in InterstitialLoadCallbackAdapter.
        dortaLorOpenAd.revenue = fullScreenAd.adRevenue
        dortaLorOpenAd.networkName = fullScreenAd.networkName

        fullScreenAd.fullScreenCallback = object: DortaLorAdFullScreenCallback {
            override fun onAdDismissed() {
                dortaLorOpenAd.fullScreenAd = null
                dortaLorOpenAd.fullScreenAdCallback?.onAdDismissed()
                loadedAds.remove(fullScreenAd)
            }

            override fun onAdFailedToShow(error: DortaLorAdError?) {
                dortaLorOpenAd.fullScreenAd = null
                dortaLorOpenAd.fullScreenAdCallback?.onAdFailedToShow(error)
                loadedAds.remove(fullScreenAd)
            }

            override fun onAdShowed() {
                dortaLorOpenAd.fullScreenAdCallback?.onAdShowed()
            }

            override fun onAdClicked() {
                dortaLorOpenAd.fullScreenAdCallback?.onAdClicked()
            }
        }

        val fullScreenAdBinder = fullScreenAd
        val bundle = Bundle().apply {
            putBinder("full_screen_ads", DataBinder(fullScreenAdBinder))
        }
        val intent = Intent(activity, DortaLorAdActivity::class.java)
            .putExtras(bundle)
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Exposes the Lazy itself to Java callers as a static field.
         */
        @JvmField
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdDisplayManager() }

        /**
         * Created once, on first access, under the Lazy's lock.
         */
        val instance: AdDisplayManager get() = lazyInstance.value
    }
}
