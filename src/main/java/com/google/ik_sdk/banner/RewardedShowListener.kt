package com.google.ik_sdk.banner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.tracking.RevenueTracker
import com.google.ik_sdk.ui.compose.AdEventListener
import com.google.ik_sdk.ui.compose.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Reports a shown rewarded ad's lifecycle to the reporter and forwards revenue to Adjust and
 * RevenueTracker.
 */
internal class RewardedShowListener(
    private val mediator: AdSettings,
    private val reporter: AdEventListener,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd<*>?,
    private val adUnit: String,
) : AdListener2 {

    override fun onAdShowed(adNetwork: String) {
        // The loaded flag is set while an ad is on screen and cleared on dismiss or show failure.
        AdSettings.setLoaded(mediator, true)
        AdSettings.logMessage(mediator, "onAdDisplayed")
        reporter.onAdShowed(
            AdSettings.getLogTag(mediator),
            adUnitId,
            "show__".plus(loadedAd?.adPriority?.toString() ?: "null"),
            loadedAd?.adPriority ?: 0,
            loadedAd?.uuid ?: "",
        )
    }

    override fun onAdClicked(adNetwork: String) {
        AdSettings.logMessage(mediator, "showAdOnAdClicked")
        reporter.onAdClicked(
            AdSettings.getLogTag(mediator),
            adUnitId,
            "show__".plus(loadedAd?.adPriority?.toString() ?: "null"),
            loadedAd?.uuid ?: "",
        )
    }

    override fun onAdRewarded(adNetwork: String) {
        reporter.onAdRewarded(mediator.adNetwork, adUnitId, "", loadedAd?.uuid ?: "")
    }

    override fun onAdDismissed(adNetwork: String) {
        AdSettings.setLoaded(mediator, false)
        AdSettings.logMessage(mediator, "onAdHidden")
        reporter.onAdDismissed(
            AdSettings.getLogTag(mediator),
            adUnitId,
            (("show__".plus(loadedAd?.adPriority ?: 0))).toString(),
            loadedAd?.uuid ?: "",
        )
    }

    override fun onAdShowFailed(adNetwork: String, error: IKAdError) {
        AdSettings.setLoaded(mediator, false)
        reporter.onAdShowFailed(
            AdSettings.getLogTag(mediator),
            adUnitId,
            (("show__".plus(loadedAd?.adPriority ?: 0))).toString(),
            IKAdError(IKSdkErrorCode.SHOWING_FAIL),
        )
        AdSettings.logMessage(mediator, "showAd onAdDisplayed error ")
    }

    /**
     * The impression is reported first, so it is still counted when extras are not ImpressionData.
     */
    override fun onPaidEvent(extras: Any?) {
        reporter.onAdImpression(mediator.adNetwork, adUnitId, "", loadedAd?.uuid ?: "")
        val data = extras as? ImpressionData ?: return
        val revenue = AdjustAdRevenue("publisher_sdk")
        // Net payout in the currency FairBid reports, for example 0.002 with "USD".
        revenue.setRevenue(data.netPayout, data.currency)
        revenue.setAdRevenueNetwork(data.demandSource)
        revenue.setAdRevenueUnit(adUnit)
        revenue.setAdRevenuePlacement("reward")
        revenue.setAdRevenueUnit(adUnit)
        Adjust.trackAdRevenue(revenue)
        // Uses the placement type's enum name as the format label.
        RevenueTracker.logRevenue(
            data.netPayout,
            mediator.adNetwork,
            data.currency,
            adUnit,
            data.placementType.name,
            "reward",
            "",
            adUnitId,
        )
    }

    override fun onAdUnitEvent(adUnit: String, extras: Any?) = Unit

    override fun onAdImpression(adNetwork: String) = Unit
}
