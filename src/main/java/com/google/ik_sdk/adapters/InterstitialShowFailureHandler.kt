/*
 * Handles a failed interstitial show. It clears the controller's loading flag and reports the
 * error to the listener. It then destroys and detaches the MAX ad and clears it from the loaded
 * entry.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Lambda

class InterstitialShowFailureHandler(
    private val manager: InterstitialAdController,
    private val callback: AdEventListener,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd
) : Lambda<Unit>(1), (Any?) -> Unit {
    private fun onShowFailed(error: IKAdError?) {
        manager.setLoading(false)
        // A null error is reported as SHOWING_FAIL. The step name carries the ad's priority, so
        // priority 2 gives "show__2".
        callback.onNetworkError(manager.logTag, placement, "show__" + ad.adPriority, error ?: IKAdError(IKSdkErrorCode.SHOWING_FAIL))
        (ad.loadedAd as MaxInterstitialAd?)?.destroy()
        (ad.loadedAd as MaxInterstitialAd?)?.setListener(null)
        (ad.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
        ad.loadedAd = null
        manager.logMessage("showAd onAdDisplayed error:$error ")
    }

    override fun invoke(p1: Any?) {
        // A non-null argument that is not an IKAdError fails this cast.
        onShowFailed(p1 as IKAdError?)
    }
}
