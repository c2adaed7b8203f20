/*
 * Builds the showAdsCollapse failure log text from a fixed prefix and the string form of
 * IKSdkErrorCode.USER_PREMIUM.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object UserPremiumLogLambda : () -> String {

    override fun invoke(): String {

        return buildString {

            append(
                "showAdsCollapse_ onAdShowFail_ "
            )

            append(IKSdkErrorCode.USER_PREMIUM)
        }
    }
}
