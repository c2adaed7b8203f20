/*
 * Key selector that returns an ad's adPriority; compareBy uses it as the tie-break ordering.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object AdPriorityProvider : (IKSdkBaseLoadedAd) -> Comparable<*>? {

    override fun invoke(
        ad: IKSdkBaseLoadedAd
    ): Comparable<*>? {
        return ad.adPriority
    }
}
