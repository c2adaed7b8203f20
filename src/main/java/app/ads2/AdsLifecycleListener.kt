/*
 * Routes the show events of a full-screen ad to a target whose type depends on mode. In mode 0 the
 * target is cast to a no-argument function, which runs when the ad shows or fails to show. When
 * the ad shows, the stored interstitial is cleared first. In any other mode the target is cast to
 * SplashFragment. Showing marks it as navigated, while dismissal or a show failure sends it to the
 * next screen. A target of the wrong type throws at the cast.
 */
package app.ads2

import listener.AdsCallback
import android.util.Log
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.dortalor.android.sdk.data.dto.pub.IKAdError

// mode 0: interstitial with a callback, otherwise the splash screen's app open ad
class AdsLifecycleListener(private val target: Any?, private val mode: Int): AdsCallback {
    /**
     * Outside mode 0, isNavigated is reset to false and the progress bar filled to 100 before
     * navigateToNextScreen runs, tagged with this callback's name.
     */
    override fun onAdsDismiss() {
        when (mode) {
            0 -> {
                Log.d("interstitial_ad_log", "onAdsDismiss: ")
            }
            else -> {
                (target as SplashFragment).isNavigated = false
                (target as SplashFragment).binding.progressBar.setProgress(100, true)
                (target as SplashFragment).navigateToNextScreen("fromOnAdsDismiss")
                Log.d("ikemTagAppOpen", "onAdsDismiss: ")
            }
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        when (mode) {
            0 -> {
                Log.d("interstitial_ad_log", "onAdsShowFail: $error")
                (target as ()->Unit).invoke()
            }
            else -> {
                (target as SplashFragment).navigateToNextScreen("fromOnAdsShowFail")
                Log.d("ikemTagAppOpen", "onAdsShoweFail: ")
            }
        }
    }

    override fun onAdsShowed() {
        when (mode) {
            0 -> {
                Log.d("interstitial_ad_log", "onAdShowed: ")
                // The continuation runs as soon as the ad appears, not on dismissal, so in mode 0
                // dismissal only logs.
                IkemeAdsManager.setInterAd(null)
                (target as ()->Unit).invoke()
            }
            else -> {
                (target as SplashFragment).isNavigated = true
                Log.d("ikemTagAppOpen", "onAdsShowed: ")
            }
        }
    }

    /**
     * Timeouts are ignored in both modes, so neither target hears of them.
     */
    override fun onAdsShowTimeout() {
    }
}
