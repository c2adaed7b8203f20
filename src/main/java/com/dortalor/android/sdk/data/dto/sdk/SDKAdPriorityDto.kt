package com.dortalor.android.sdk.data.dto.sdk

/**
 * One candidate of a waterfall: the network that holds a loaded ad and the ad's load and show
 * priorities, which the show step sorts by.
 */
data class SDKAdPriorityDto(
    val adNetwork: String?,
    val adPriority: Int?,
    val showPriority: Int?
)
