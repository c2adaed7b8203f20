/*
 * Wraps a banner show callback. Before forwarding each event it calls X(true) on a show or
 * X(false) on a failure, with stateSetter cast to rj.s_2; clicks are forwarded directly.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

// Listener for tracking ad show state
class ShowStateListener(
    private val stateSetter: rj.r_2,
    listener: BannerShowCallback
) : AdShowCallback2 {

    /**
     * Stored as AdShowCallback2, so only the three callback methods are reached through it.
     */
    private val listener: AdShowCallback2 = listener
    
    /**
     * The cast throws ClassCastException if stateSetter is not an rj.s_2, and the listener is then
     * not called.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        (stateSetter as rj.s_2).X(true)
        listener.onAdShowed(adData)
    }
    
    override fun onAdShowFail(error: IKAdError) {
        (stateSetter as rj.s_2).X(false)
        listener.onAdShowFail(error)
    }
    
    override fun onAdClick() {
        listener.onAdClick()
    }
}
