package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One screen's entry: whether the ad is enabled there, and the SDK's own ad activities' load
 * and close timeouts in ms.
 */
data class IKSdkCustomNCLDetailDto(
    var screenName: String? = null,
    var enable: Boolean? = null,
    var timeOutLoad: Long? = null,
    var timeOutClose: Long? = null
)
