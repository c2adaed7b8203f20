/*
 * Produces exactly the same NO_SCREEN_ID_AD preload failure text as PreloadNoScreenIdLog.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadNoScreenIdRetryLog : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    }
}
