/*
 * Key selector that returns an ad's showPriority, the first key in the compareBy ordering.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object ShowPriorityProvider : (IKSdkBaseLoadedAd) -> Comparable<*>? {

    override fun invoke(
        ad: IKSdkBaseLoadedAd
    ): Comparable<*>? {
        return ad.showPriority
    }
}
