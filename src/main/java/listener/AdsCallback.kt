package listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Result of showing a full-screen ad (interstitial, app open).
 */
interface AdsCallback {
    fun onAdsDismiss()

    fun onAdsShowFail(error: IKAdError)

    fun onAdsShowed()

    fun onAdsShowTimeout()
}
