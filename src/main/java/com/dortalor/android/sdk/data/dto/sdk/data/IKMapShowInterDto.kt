package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One screen's interstitial show counter, kept in memory by ShowFrequencyChecker.
 */
data class IKMapShowInterDto(
    var screenName: String? = null,
    var isFirstTime: Boolean = true,
    var timeShow: Long = 500L,
    var countSinceLastAd: Int = 1,
    var showAdFrequency: Int = 1
)
