package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One screen's entry: whether the ad is enabled there.
 */
data class IKSdkProdInterDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = null
)
