/*
 * Function object that maps an SDKAdPriorityDto to its adPriority as a comparison key; a null
 * priority is returned unchanged.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object AdPriorityExtractor : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(it: SDKAdPriorityDto): Comparable<*>? {
        return it.adPriority
    }
}
