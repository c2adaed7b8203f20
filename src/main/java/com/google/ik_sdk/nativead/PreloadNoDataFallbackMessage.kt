/*
 * Preload failure log text naming the NO_DATA_TO_LOAD_AD error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadNoDataFallbackMessage : Function0<Any> {

    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
