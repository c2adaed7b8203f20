/*
 * Selector function that reads showPriority from an SDKAdPriorityDto and returns it untyped as
 * Any?.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

internal object ShowPrioritySelector : (SDKAdPriorityDto) -> Any? {
    override fun invoke(it: SDKAdPriorityDto): Any? {
        return it.showPriority
    }
}
