/*
 * Function object that returns an SDKAdPriorityDto's showPriority as a nullable Comparable sort
 * key.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object ShowPrioritySelector : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(value: SDKAdPriorityDto): Comparable<*>? = value.showPriority
}
