/*
 * Function object that returns an SDKAdPriorityDto's adPriority as a nullable Comparable sort key.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPrioritySelector : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(value: SDKAdPriorityDto): Comparable<*>? = value.adPriority
}
