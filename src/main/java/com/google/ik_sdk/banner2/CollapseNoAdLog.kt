/*
 * Builds the collapse show-failure log line by appending the NO_AD_FROM_SERVER error code to a
 * fixed prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object CollapseNoAdLog : () -> String {

    private fun collapseNoAdMessage(): String = "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER

    override fun invoke(): String = collapseNoAdMessage()
}
