/*
 * Builds a lazy log line that reports, through AdsUtils.fillStatus, whether the first-ad settings
 * object is present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdMessage(private val dto: IKSdkFirstAdDto?) : () -> String {
    override fun invoke(): String = "sdkFirstAd=${AdsUtils.fillStatus(dto != null)}"
}
