/*
 * Builds a log line for an interstitial config, where a null DTO and null or empty data both count
 * as not filled.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

class ConfigInterMessage(private val interDto: IKSdkProdInterDto?) : () -> String {
    override fun invoke() = "configInter=${AdsUtils.fillStatus(!interDto?.data.isNullOrEmpty())}"
}
