/*
 * Lists nine formats; events and configs match on value, so changing a value changes what matches,
 * while renaming a constant does not.
 */
package com.dortalor.android.sdk.data.dto.pub

/**
 * The ad formats, each with the name the SDK's events and configs use (see
 * AdFormatMapper.normalizeAdFormat).
 */
enum class IKAdFormat(val value: String) {
    BANNER("banner"),
    BANNER_INLINE("banner_inline"),
    BANNER_COLLAPSE("banner_collapse"),
    MREC("mrec"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    NATIVE_FULL("native_full"),
    INTER("inter"),
    REWARD("reward"),
}
