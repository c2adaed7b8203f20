/*
 * Turns a shown ad's display, click, close, failure and impression callbacks into reporter events
 * labelled with the ad's priority, e.g. "show__3". The mediator's loading flag is set while the ad
 * is on screen and cleared on close or failure. Impression data also feeds revenue to Adjust and
 * AdTracker.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.loader.AdLoader2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Reports a shown FairBid ad's (rewarded or interstitial) lifecycle to the reporter and forwards revenue to Adjust and
 * RevenueTracker.
 */
internal class RewardedShowListener(
    private val mediator: AdLoader2,
    private val reporter: AdEventListener,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd?,
    private val adUnit: String,
) : AdListener2 {

    /**
     * With no ad or no priority the label reads "show__null", while the close and failure handlers
     * fall back to "show__0".
     */
    override fun onAdLoaded(adNetwork: String) {
        mediator.setLoading(true)
        mediator.logMessage("onAdDisplayed")
        reporter.onNetworkShowed(
            mediator.logTag,
            adUnitId,
            "show__".plus(loadedAd?.adPriority?.toString() ?: "null"),
            loadedAd?.adPriority ?: 0,
            loadedAd?.uuid ?: "",
        )
    }

    override fun onAdClicked(adNetwork: String) {
        mediator.logMessage("showAdOnAdClicked")
        reporter.onNetworkEvent(
            mediator.logTag,
            adUnitId,
            "show__".plus(loadedAd?.adPriority?.toString() ?: "null"),
            loadedAd?.uuid ?: "",
        )
    }

    override fun onAdId(adNetwork: String) {
        reporter.logAdEvent(mediator.adNetworkName(), adUnitId, "", loadedAd?.uuid ?: "")
    }

    override fun onAdClosed(adNetwork: String) {
        mediator.setLoading(false)
        mediator.logMessage("onAdHidden")
        reporter.onNetworkShow(
            mediator.logTag,
            adUnitId,
            (("show__".plus(loadedAd?.adPriority ?: 0))).toString(),
            loadedAd?.uuid ?: "",
        )
    }

    /**
     * The incoming error is ignored: the reporter always receives SHOWING_FAIL.
     */
    override fun onAdFail(adNetwork: String, error: IKAdError) {
        mediator.setLoading(false)
        reporter.onNetworkError(
            mediator.logTag,
            adUnitId,
            (("show__".plus(loadedAd?.adPriority ?: 0))).toString(),
            IKAdError(IKSdkErrorCode.SHOWING_FAIL),
        )
        mediator.logMessage("showAd onAdDisplayed error ")
    }

    /**
     * The dismiss event is sent before the type check, so it fires even when extras is not
     * ImpressionData; revenue tracking runs only for ImpressionData.
     */
    override fun onAdData(extras: Any?) {
        reporter.onNetworkDismiss(mediator.adNetworkName(), adUnitId, "", loadedAd?.uuid ?: "")
        val data = extras as? ImpressionData ?: return
        // Revenue uses FairBid's net payout and currency, and both Adjust and AdTracker tag it
        // "reward".
        val revenue = AdjustAdRevenue("publisher_sdk")
        revenue.setRevenue(data.netPayout, data.currency)
        revenue.setAdRevenueNetwork(data.demandSource)
        revenue.setAdRevenueUnit(adUnit)
        revenue.setAdRevenuePlacement("reward")
        revenue.setAdRevenueUnit(adUnit)
        Adjust.trackAdRevenue(revenue)
        AdTracker.trackPaidAdImpression(
            data.netPayout,
            mediator.adNetworkName(),
            data.currency,
            adUnit,
            data.placementType.name,
            "reward",
            "",
            adUnitId,
        )
    }

    /**
     * Value and impression callbacks are ignored; revenue arrives only through onAdData.
     */
    override fun onAdValue(adUnit: String, extras: Any?) = Unit

    override fun onAdImpression(adNetwork: String) = Unit
}
