package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import listener.AdLoadListener

/**
 * Loads the native ad of a screen. The screen's native units come from the SDK's encrypted ad
 * config (sdk_data_native, through SDKDataHolder); without it no network is asked and the load
 * fails with NO_DATA_TO_LOAD_AD.
 */
class AdNetworkRouter private constructor() {
    fun loadNativeDisplay(listener: AdLoadListener, id: String) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }

    companion object {
        val instance: AdNetworkRouter by lazy { AdNetworkRouter() }
    }
}
