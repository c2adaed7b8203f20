/*
 * Collapses the SDK's ad format keys into fewer reporting categories, so "native_full" becomes
 * "native" and "rewarded_inter" becomes "rewarded_video".
 */
package com.google.ik_sdk.util

object AdFormatMapper {
    /**
     * Matching is exact and case-sensitive, so "Banner" or any unknown key returns "other".
     */
    fun normalizeAdFormat(adFormat: String): String = when (adFormat) {
        "banner" -> "banner"
        "inter" -> "interstitial"
        "reward" -> "rewarded_video"
        "rewarded_inter" -> "rewarded_video"
        "native" -> "native"
        "native_banner" -> "native"
        "native_full" -> "native"
        "banner_inline" -> "banner"
        "banner_collapse" -> "banner"
        "open" -> "open_Ad"
        "audio_icon" -> "audio"
        else -> "other"
    }
}
