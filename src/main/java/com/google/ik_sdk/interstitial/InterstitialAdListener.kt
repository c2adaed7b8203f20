/*
 * Bridges FairBid interstitial events to the ad callback held by the SetupWrapper delegate, and
 * pushes availability changes into a shared flow that awaitAvailabilityFlow waits on. The show,
 * failure, click and hide handlers all cast ikCallback to SetupWrapper, which throws
 * ClassCastException for any other AdCallbackHolder.
 */
package com.google.ik_sdk.interstitial

import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.ik_sdk.callback.AdCallbackHolder
import com.google.ik_sdk.mediation.SetupWrapper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.flow.MutableSharedFlow as d1_2

internal class InterstitialAdListener(
    val ikCallback: AdCallbackHolder, val availability: d1_2<Boolean>
) : InterstitialListener {
    override fun onRequestStart(placementId: String, requestId: String) {}

    override fun onAvailable(placementId: String) {
        // tryEmit never suspends; if the flow's buffer cannot take the value, it returns false and
        // drops it.
        availability.tryEmit(true)
    }

    override fun onUnavailable(placementId: String) {
        availability.tryEmit(false)
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        val creativeId = impressionData.creativeId
        // The creative id extras are only built for newer AppLovin SDK versions
        if (AppLovinSdk.VERSION_CODE >= 9150000 && creativeId != null && !creativeId.isBlank()) {
            val extras = Bundle(1).apply { putString("creative_id", creativeId) }

            (ikCallback as SetupWrapper).delegate.callback?.onAdOpened()

        } else {
            (ikCallback as SetupWrapper).delegate.callback?.onAdOpened()
        }
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        val err = IKAdError(IKSdkErrorCode.SHOWING_FAIL)

        val callbackDelegate =
            ikCallback as SetupWrapper
        // Reports a show failure with the fixed code 9000, a message and the mediation domain,
        // whatever FairBid's impression data says.
        callbackDelegate.delegate.callback?.onAdFailedToShow(
            AdError(
                9000, "Ad Display Failed", "com.google.ads.mediation.ikm_sdk"
            )
        )
    }

    override fun onClick(placementId: String) {
        val callbackDelegate = ikCallback as SetupWrapper
        // Forwards the click as reportAdClicked, and a null callback silently drops the event.
        callbackDelegate.delegate.callback?.reportAdClicked()
    }

    override fun onHide(placementId: String) {
        val callbackDelegate = ikCallback as SetupWrapper
        // Reports hiding the interstitial as onAdClosed through the same delegate.
        callbackDelegate.delegate.callback?.onAdClosed()
    }
}
