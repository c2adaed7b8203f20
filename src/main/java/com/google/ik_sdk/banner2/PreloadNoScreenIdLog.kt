/*
 * Returns the preloadAd load-failure message ending with the NO_SCREEN_ID_AD error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadNoScreenIdLog : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    }
}
