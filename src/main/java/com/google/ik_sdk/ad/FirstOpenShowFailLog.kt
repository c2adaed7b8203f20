/*
 * Builds the first-open show-failure log text, formatting the error with its string form only when
 * invoked.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class FirstOpenShowFailLog(private val error: IKAdError) : () -> String {
    override operator fun invoke(): String {
        return "FirstOpenApp onAdsShowFail_ $error"
    }
}
