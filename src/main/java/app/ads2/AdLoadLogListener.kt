/*
 * Logs the outcome of an ad load under a tag and message chosen by the integer mode. Mode 0 logs
 * an interstitial, 1 a full-screen native, 2 the input_gender preload, and any other value the
 * languagescr_bottom preload. Only mode 1 changes state: it writes the load result into the static
 * OnboardingFragment.isWeightEnabled flag, so the latest mode-1 result replaces any earlier one.
 */
package app.ads2

import com.google.ik_sdk.callback.AdLoadListener
import android.util.Log
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdLoadLogListener(private val mode: Int) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        when(mode){
            0->{
                Log.d("interstitial_ad_log", "onAdLoadFail: $error")
            }
            1->{
                Log.i("full_native_ad_log", "loadFullScreenNative:Full Screen native failed with errpr : $error")
                // A failed full-screen native load sets the shared flag to false, and onAdLoaded
                // sets it back to true.
                OnboardingFragment.isWeightEnabled = false
            }
            2->{
                Log.d("native_ad_log", "onAdLoadFail: preLoad input_gender -> $error")
            }
            else->{
                Log.d("native_ad_log", "onAdLoadFail: preLoad languagescr_bottom -> $error")
            }
        }
    }

    override fun onAdLoaded() {
        when(mode){
            0->{
                Log.d("interstitial_ad_log", "onAdLoaded: ")
            }
            1->{
                Log.i("full_native_ad_log", "loadFullScreenNative: Full Screen native loaded")
                OnboardingFragment.isWeightEnabled = true
            }
            2->{
                Log.d("native_ad_log", "onAdLoaded: preLoad input_gender-> adLoadeded")
            }
            else->{
                Log.d("native_ad_log", "onAdLoaded: preLoad languagescr_bottom-> adLoadeded")
            }
        }
    }
}
