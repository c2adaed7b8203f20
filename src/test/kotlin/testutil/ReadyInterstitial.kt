/*
 * A hand-built InterstitialAd for tests. The code under test sets its FullScreenContentCallback as
 * it would on a loaded ad, and show records the activity and then drives the show and dismiss
 * calls on that callback. A callback set after show hears nothing, and the response info is always
 * null.
 */
package testutil

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd

/** An AdMob interstitial as a load would give it (its stand-in fills none): shown on an activity, it
 *  opens and is closed at once, or, held, stays on screen until closed. */
class ReadyInterstitial(private val unitId: String, private val held: Boolean = false) : InterstitialAd() {
    /**
     * Null until show runs; tests read it to see which activity the ad went to.
     */
    var shownOn: Activity? = null
    private var callback: FullScreenContentCallback? = null
    override fun getAdUnitId() = unitId
    override fun getResponseInfo(): ResponseInfo? = null
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    /**
     * Paid events are dropped, so no listener ever hears one.
     */
    override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    override fun show(activity: Activity) {
        shownOn = activity
        callback?.onAdShowedFullScreenContent()
        if (!held) close()
    }
    fun close() = callback?.onAdDismissedFullScreenContent()
}
