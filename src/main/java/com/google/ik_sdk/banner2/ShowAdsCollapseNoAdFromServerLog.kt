/*
 * Returns the showAdsCollapse show-failure message ending with the NO_AD_FROM_SERVER error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowAdsCollapseNoAdFromServerLog : () -> Any {
    override fun invoke(): Any {
        return "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
    }
}
