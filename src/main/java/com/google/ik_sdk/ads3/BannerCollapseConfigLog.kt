/*
 * Builds a log line that reports whether a banner-collapse config object is present, using only
 * whether it is null.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

class BannerCollapseConfigLog(private val bannerCollapseDto: IKSdkBannerCollapseDto?) : () -> String {
    override fun invoke() = "sdkBannerCl=${AdsUtils.fillStatus(bannerCollapseDto != null)}"
}
