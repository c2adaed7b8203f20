/*
 * Returns the loadAndShowAd failure message ending with the string form of the NO_SCREEN_ID_AD
 * error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAndShowNoScreenIdLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    }
}
