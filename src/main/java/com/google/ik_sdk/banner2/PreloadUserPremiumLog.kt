/*
 * Returns the preloadAd load-failure message ending with the USER_PREMIUM error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadUserPremiumLog : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
