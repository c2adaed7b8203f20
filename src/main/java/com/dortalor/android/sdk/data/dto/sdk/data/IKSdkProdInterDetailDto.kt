package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One screen's entry: whether the ad is enabled there, and how often it shows (the least time
 * since the last dismiss, every how many tries, and whether the first try shows and counts).
 */
data class IKSdkProdInterDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = null,
    var timeShow: Long? = null,
    var showAdFrequency: Int? = null,
    var isFirstTime: Boolean? = null,
    var countFirstTime: Boolean? = null
)
