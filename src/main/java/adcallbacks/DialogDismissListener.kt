/*
 * Writes each load outcome to the debug log under the interstitial_ad_log tag: a failure with its
 * error, or a plain success line.
 */
package adcallbacks

import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

/**
 * Logs the interstitial's load result (kind 0, the only kind the app builds).
 */
class DialogDismissListener(private val kind: Int) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        Log.d("interstitial_ad_log", "onAdLoadFail: $error")
    }

    override fun onAdLoaded() {
        Log.d("interstitial_ad_log", "onAdLoaded: ")
    }
}
