/*
 * Lists native templates; BANNER_LAYOUT is the only constant.
 */
package com.dortalor.android.sdk.data.dto.pub

/**
 * The template a widget's native ad is drawn with; only the one the backup native banner sets
 * (BannerLoadShowJob) is used.
 */
enum class IKNativeTemplate {
    BANNER_LAYOUT,
}
