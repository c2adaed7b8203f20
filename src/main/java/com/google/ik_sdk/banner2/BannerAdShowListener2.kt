/*
 * Wraps an optional show callback for the backup banner path. Shown and failed events are logged
 * under the BannerController tag, then forwarded to the delegate, and only after that is the
 * adHolder field passed to AdHolderReleaser.cancelJob. Clicks are forwarded without logging or
 * release, and a null delegate leaves only the logging.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Job as g1_2

class BannerAdShowListener2(
    private val delegate: AdShowCallback2?,
) : AdShowCallback2 {
    private val adHolder: g1_2? = null

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("BannerController", ShowPlaygapBackupShownLogMessage)
        delegate?.onAdShowed(adData)
        AdHolderReleaser.cancelJob(adHolder)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("BannerController", ShowPlaygapBackupFailLogMessage(error))
        delegate?.onAdShowFail(error)
        AdHolderReleaser.cancelJob(adHolder)
    }
}
