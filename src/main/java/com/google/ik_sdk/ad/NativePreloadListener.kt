package com.google.ik_sdk.ad

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdLoadCallback
import sdkcore.SdkCore

class NativePreloadListener(
    private val screen: String,
    private val listener: AdLoadCallback?
) : AdLoadListener {
    /**
     * The caller's listener is told first, then the load is logged; with a null listener the log
     * still runs.
     */
    override fun onAdLoaded() {
        listener?.onAdLoaded()
        SdkCore.adLogRun(SdkCore.controller, "preloadNativeAd", ScreenAdLoadedLog(screen))
    }

    override fun onAdLoadFail(ikError: IKAdError) {
        listener?.onAdLoadFail(ikError)
        SdkCore.adLogRun(SdkCore.controller, "preloadNativeAd", NativePreloadErrorLog(screen, ikError))
    }
}
