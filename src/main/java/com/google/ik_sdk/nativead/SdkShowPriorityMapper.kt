/*
 * Returns an SDK priority entry's showPriority, the first key in ShowAdsByNetworkCoroutine's
 * network choice.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object SdkShowPriorityMapper : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(it: SDKAdPriorityDto) : Comparable<*>? {
        return it.showPriority
    }
}
