/*
 * Supplies the show-failure log line containing the error's string form.
 */
package com.google.ik_sdk.util

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailLog(private val errCode: IKAdError) : () -> String {

    override fun invoke(): String {
        return "onAdsShowFail code=$errCode"
    }
}
