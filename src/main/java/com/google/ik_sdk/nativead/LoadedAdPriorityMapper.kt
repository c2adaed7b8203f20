/*
 * Returns a loaded ad's adPriority as a sort key for use as a selector in compareBy.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object LoadedAdPriorityMapper : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(it: IKSdkBaseLoadedAd) : Comparable<*>? {
        return it.adPriority
    }
}
