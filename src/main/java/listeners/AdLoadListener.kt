/*
 * Writes each show event of the onboarding full-screen native ad to the log under one tag and a
 * fixed prefix, and does nothing else. No event changes any state, so the page is left as it was.
 */
package listeners

import adlistener.AdListener2
import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * What the onboarding ad page (OnboardingRegistry) hears of its full-screen native: it logs each
 * event. When no ad shows, the page stays empty and the user swipes on, as the page allows.
 */
class AdLoadListener : AdListener2 {
    override fun onAdClick() {
        Log.d("full_native_ad_log", "onboardingscr_full_native: onAdClick")
    }

    override fun onAdShowed() {
        Log.d("full_native_ad_log", "onboardingscr_full_native: onAdShowed")
    }

    /**
     * The error appears in the log through its toString.
     */
    override fun onAdShowFail(error: IKAdError) {
        Log.d("full_native_ad_log", "onboardingscr_full_native: onAdShowFail $error")
    }
}
