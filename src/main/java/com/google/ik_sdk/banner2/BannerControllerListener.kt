/*
 * Relays backup banner show events to an optional listener. Shows and failures are logged under
 * the BannerController tag, then forwarded, and AdHolderReleaser.cancelJob is called with
 * adRequest after the listener returns.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.loader.AdHolderReleaser
import kotlinx.coroutines.Job as g1_2

class BannerControllerListener(
    private val listener: AdShowCallback2?
) : AdShowCallback2 {
    
    /**
     * This is always null, so both cancelJob calls receive null.
     */
    private val adRequest: g1_2? = null
    
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log(
            "BannerController",
            ShowBackupShownLog
        )
        // With a null listener the event is still logged and cancelJob still runs.
        listener?.onAdShowed(adData)
        AdHolderReleaser.cancelJob(adRequest)
    }
    
    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log(
            "BannerController",
            ShowBackupFailWithErrorLog(
                error
            )
        )
        listener?.onAdShowFail(error)
        AdHolderReleaser.cancelJob(adRequest)
    }
    
    /**
     * Clicks are forwarded without logging or a cancelJob call.
     */
    override fun onAdClick() {
        listener?.onAdClick()
    }
}
