/*
 * Loads banners in two steps that share the loader's state. loadBanner(context, adUnitId) asks the
 * bid server and builds an AdWebView from the answer, waiting at most 15000 ms, while prepareAd
 * fills loadedAd. loadBanner(adView) runs LoadBannerCoroutine, then takes whatever loadedAd holds
 * and moves it into the DortaLorAdView, or reports lastError. lastRequest lets the static entry
 * point repeat the last request when given nulls, and one shared instance keeps this state for all
 * callers.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the banners of DortaLorAdView: a bid for the view's unit, its page in an AdWebView, then
 * the page in the view. The view's listener hears the outcome, or lastError.
 */
class BannerLoader {
    /**
     * Starts as an unknown error and is overwritten when a bid fails; a later load that fails
     * without a new error reports the value left from before.
     */
    var lastError: DortaLorAdError = AdErrors.unknownError()
    /**
     * Holds at most one ready page: prepareAd replaces it and both loads clear it.
     */
    private var loadedAd: AdWebView? = null

    /** The context and unit that loadBanner(context, adUnitId) was last asked for. */
    private var lastRequest: Pair<Context, String>? = null

    /** Keeps the web ad whose page reported ready, for the view that asked for it. */
    fun prepareAd(adView: AdWebView) {
        loadedAd = adView
    }

    suspend fun loadBanner(adView: DortaLorAdView) {
        LoadBannerCoroutine(this, adView).run()
        // Read only after LoadBannerCoroutine has returned, so only a page prepared by then is
        // picked up.
        val webView = loadedAd
        if (webView == null) {
            adView.currentAdListener.onAdFailedToLoad(lastError)
            return
        }
        // Cleared before use, so the same page is never handed to a second view.
        loadedAd = null
        // The page's listener is replaced with a BannerAdListener for this view, so the page's
        // later events go to the banner instead of the load listener.
        webView.adListener = BannerAdListener(adView, this, webView)
        adView.revenue = webView.revenue
        adView.networkName = webView.networkName
        // Old children are removed first, so the view holds one ad at a time.
        adView.removeAllViews()
        adView.addView(webView)
        adView.currentAdListener.onAdLoaded()
    }

    /** Asks the bid server for adUnitId and loads the page it answers; at most 15 s for the page. */
    suspend fun loadBanner(context: Context, adUnitId: String) {
        // Reset at the start, so a page from an earlier request cannot count as this one's result.
        loadedAd = null
        lastRequest = context to adUnitId
        // Bridges the callback API to a suspension: success resumes with the response, and failure
        // stores the error and resumes with null. A null response ends the load early.
        val response = suspendCancellableCoroutine<DortaLorAdResponse?> { continuation ->
            AdsCore.scope.launch {
                RemoteAdRequestCoroutine(adUnitId, object : DortaLorAdLoadCallback {
                    override fun onAdLoaded(response: DortaLorAdResponse) = continuation.resume(response)

                    override fun onAdFailedToLoad(error: DortaLorAdError) {
                        lastError = error
                        continuation.resume(null)
                    }
                }).run(this)
            }
        } ?: return
        // If the page has not reported within 15000 ms, the wait yields null and the method
        // returns; loadedAd then stays empty unless prepareAd has run.
        withTimeoutOrNull(15000) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val webView = AdWebView(context, null)
                webView.networkName = response.data?.network.nullToString()
                webView.adListener = AdLoadListener(InterstitialController(this@BannerLoader, continuation, response), webView, response)
                webView.setHtml(response.data?.content.nullToString())
            }
        }
    }

    /** The show of the page ready in this loader (prepareAd) for a view of context: it reports its impression. */
    fun showBanner(context: Context) {
        AdLogger.logDebug("showBanner ${context.javaClass.simpleName}")
        // With no page prepared, nothing is reported; a prepared page stays in loadedAd after its
        // impression.
        loadedAd?.reportImpression()
    }

    companion object {
        /** One shared loader for every banner view, created on first use. */
        @JvmField
        val lazyInstance = lazy(ViewModelFactory)

        /**
         * loadBanner(context, adUnitId) entered from its frame (AdLoadContinuation); a null context or
         * unit is the one the loader was last asked for.
         */
        @JvmStatic
        fun loadBanner(loader: BannerLoader, context: Context?, adUnitId: String?, continuation: Continuation<Any?>): Any? {
            // The frame resumed (sign bit): the load it waited for has ended, so it is not asked again.
            if (continuation is AdLoadContinuation && continuation.label and Int.MIN_VALUE != 0) {
                // Clearing the sign bit marks the resume as consumed, for example label 0x80000001
                // becomes 1. A failure stored in the result is then rethrown; otherwise Unit is
                // returned.
                continuation.label = continuation.label and Int.MAX_VALUE
                (continuation.result as Result<*>).getOrThrow()
                return Unit
            }
            val request = loader.lastRequest
            // Falls back value by value: a null context takes the last request's context, and a
            // null unit takes its unit. With no earlier request, either null returns Unit without
            // loading.
            val requestContext = context ?: request?.first ?: return Unit
            val requestUnit = adUnitId ?: request?.second ?: return Unit
            // Runs the load in the caller's continuation; the call returns COROUTINE_SUSPENDED
            // while the load waits, or its result if it ends at once.
            return suspend { loader.loadBanner(requestContext, requestUnit) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
