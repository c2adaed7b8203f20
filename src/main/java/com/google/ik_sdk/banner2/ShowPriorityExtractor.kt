/*
 * Function object that maps an SDKAdPriorityDto to its showPriority as a comparison key; a null
 * priority is returned unchanged.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPriorityExtractor : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(it: SDKAdPriorityDto): Comparable<*>? {
        return it.showPriority
    }
}
