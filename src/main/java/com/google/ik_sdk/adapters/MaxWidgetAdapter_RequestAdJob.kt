/*
 * Loads one MAX banner view for an AdPayload widget as a suspend function object. It checks that
 * MAX is ready, resolves the unit, sizes the view from the widget, then builds and loads the
 * MaxAdView on the main thread. The view's listener wraps a successful load in the adapter's
 * loaded-ad type for onComplete and turns MAX errors into IKAdError.
 */
package com.google.ik_sdk.adapters

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AdPayload's load of one unit (loadCoreAd, on IO): a MaxAdView of the widget's resolved size; the
 * loaded view or MAX's error reaches onComplete. Before MAX has started it fails with
 * NETWORK_NOT_INITIALIZED, as MAX's other loaders do.
 */
class MaxWidgetAdapter_RequestAdJob(
    private val adapter: AdPayload,
    private val adUnitDto: IKAdUnitDto,
    private val onComplete: AdLoadCallback,
    private val allowNetworkCaching: Boolean,
    private val context: Context,
    private val debugName: String,
    private val size: IKSdkViewSize,
    private val widgetName: String,
    private val showPriority: Int,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        adapter.logMessage("loadCoreAd pre start")
        // Reads the flag once without waiting, unlike the interstitial and rewarded loaders, which
        // go through awaitInit.
        if (!AppLovinHelper.initialized) {
            onComplete.onAdError(adapter.logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            return
        }
        // A null from unitToLoad ends the job with no view built.
        val adUnitId = adapter.unitToLoad(adUnitDto, onComplete) ?: return
        // The size is resolved before switching to Main, so only view work runs on the main
        // thread.
        val (width, height) = adapter.resolveAdSize(context, size, widgetName)
        withContext(Dispatchers.Main) {
            val adView = MaxAdView(adUnitId, context)
            // The fixed width and height make the view keep the widget's resolved size wherever it
            // is later attached.
            adView.layoutParams = FrameLayout.LayoutParams(width, height)
            // Captured by the listener and null until a load succeeds, so clicks before then are
            // dropped by the safe calls.
            var loadedAd: IKSdkBaseLoadedAd? = null
            adView.setListener(object : MaxBannerViewListener() {
                override fun onAdLoaded(maxAd: MaxAd) {
                    // Wraps the view with the show priority and unit, and keeps the wrapper so
                    // later clicks can find its listener.
                    loadedAd = adapter.createLoadedAd(showPriority, adView, adUnitDto)
                    onComplete.onAdLoadedData(adapter.logTag, loadedAd)
                }

                override fun onAdLoadFailed(adUnit: String, error: MaxError) =
                    onComplete.onAdError(adapter.logTag, IKAdError(error))

                override fun onAdClicked(maxAd: MaxAd) {
                    loadedAd?.listener?.onAdClicked(adapter.adNetworkName())
                }
            })
            adView.loadAd()
        }
    }
}
