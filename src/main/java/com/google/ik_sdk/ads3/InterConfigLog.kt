/*
 * Builds a log line that names a config key and reports whether its interstitial DTO carries
 * non-empty data, for example key "home" giving "configInter and _home =".
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

class InterConfigLog(private val key: String, private val interDto: IKSdkProdInterDto?) : () -> String {
    override fun invoke() = "configInter and _$key =${AdsUtils.fillStatus(!interDto?.data.isNullOrEmpty())}"
}
