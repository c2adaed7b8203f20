/*
 * Wraps the caller's optional show callback for the collapse banner's backup attempt. Click,
 * failure and success are forwarded unchanged, and each of the two show outcomes is logged under
 * the IKBannerCollapseC tag after the delegate has run.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.callback.AdShowCallback2

internal class CollapseAdCallbackWrapper(private val delegate: AdShowCallback2?) : AdShowCallback2 {
    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate?.onAdShowFail(error)
        AdLogger.log("IKBannerCollapseC", CollapseShowFailMessage(error))
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
        AdLogger.log("IKBannerCollapseC", CollapseShowedLog)
    }
}
