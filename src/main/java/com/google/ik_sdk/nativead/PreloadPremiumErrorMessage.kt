/*
 * Log text for a preload that failed with the USER_PREMIUM error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadPremiumErrorMessage : Function0< Any > {

    override fun invoke(): Any {
        val logMessage: String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
        return logMessage
    }
}
