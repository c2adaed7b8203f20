/*
 * Reports whether the ad data repository has an entry for a format and placement. Banner-style and
 * native formats share one widget lookup, reward and inter have their own lookups, and any other
 * format is false.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import app.ads.AdAnalytics

internal suspend fun AdFormatLoader(format: IKAdFormat, placement: String): Boolean {
    return when(format) {
        IKAdFormat.NATIVE, IKAdFormat.NATIVE_BANNER, IKAdFormat.BANNER, IKAdFormat.BANNER_INLINE,
        IKAdFormat.MREC, IKAdFormat.NATIVE_FULL, IKAdFormat.BANNER_COLLAPSE -> {
            // If getAdDataRepository() returns null, the ?. chain yields null and the result is
            // false, the same as when no entry matches.
            AdAnalytics.instance.getAdDataRepository()?.findWidgetDetailByFormat(format, placement) != null
        }
        IKAdFormat.REWARD -> {
            AdAnalytics.instance.getAdDataRepository()?.findRewardDetail(placement) != null
        }
        IKAdFormat.INTER -> {
            AdAnalytics.instance.getAdDataRepository()?.findInterDetail(placement) != null
        }
        else -> false
    }

}
