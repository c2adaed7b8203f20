package fa

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

/**
 * The splash's native-ad preload callback; kind names the preload (1 the onboarding's full-screen
 * native, 2 the gender page's, 3 the language screen's). The loaded ad stays in the SDK for its
 * screen, so the splash only logs whether it loaded.
 */
class NativeAdCallback(val kind: Int) : AdLoadListener {
    override fun onAdLoaded() {
        Log.d("native_ad_log", "preload $kind: loaded")
    }

    override fun onAdLoadFail(error: IKAdError) {
        Log.d("native_ad_log", "preload $kind: failed ${error.message}")
    }
}
