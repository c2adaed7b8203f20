/*
 * Returns an SDK priority entry's adPriority, the second key when ShowAdsByNetworkCoroutine picks
 * a network.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

object SdkAdPriorityMapper : (SDKAdPriorityDto) -> Comparable<*>? {
    override fun invoke(it: SDKAdPriorityDto) : Comparable<*>? {
        return it.adPriority
    }
}
