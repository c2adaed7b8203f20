/*
 * Callbacks of one full-screen show; an implementer must supply every member but onAdsRewarded,
 * which alone has an empty default body.
 */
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

    /** A rewarded show's reward was earned; the other full-screen shows have none. */
    fun onAdsRewarded() {}
}
