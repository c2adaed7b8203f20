package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/**
 * Sort key picking the ad priority of an adapter entry.
 */
object AdPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(value: SDKAdPriorityDto): Any? = value.adPriority
}
