/*
 * Supplies, when invoked, a log message saying whether a banner-inline config was present, using
 * AdsUtils.fillStatus.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal class BannerInlineLogLambda(private val dto: IKSdkBannerInlineDto?) : Function0<String> {
    override fun invoke(): String = "sdkBannerInline=${AdsUtils.fillStatus(dto != null)}"
}
