/*
 * Adapts interstitial show events to two callbacks. onProceed runs when the ad fails to show, or
 * when it shows, after the stored interstitial is cleared. onDismiss runs when the ad closes, so a
 * shown ad triggers onProceed and then onDismiss. A timeout triggers neither.
 */
package app.ads2

import listener.AdsCallback
import android.util.Log
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class FunctionAdsListener(private val onProceed: ()->Unit,private val onDismiss: ()->Unit): AdsCallback {
    override fun onAdsDismiss() {
        Log.d("interstitial_ad_log", "onAdsDismiss: ")
        this.onDismiss.invoke()
    }

    override fun onAdsShowFail(error: IKAdError) {
        Log.d("interstitial_ad_log", "onAdsShowFail: $error")
        this.onProceed.invoke()
    }

    override fun onAdsShowed() {
        Log.d("interstitial_ad_log", "onAdsShowed: ")
        IkemeAdsManager.setInterAd(null)
        this.onProceed.invoke()
    }

    override fun onAdsShowTimeout() {
    }
}
