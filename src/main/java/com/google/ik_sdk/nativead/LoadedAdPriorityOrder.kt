/*
 * Returns a loaded ad's adPriority as a sort key, just as LoadedAdPriorityMapper does.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object LoadedAdPriorityOrder : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(it: IKSdkBaseLoadedAd) : Comparable<*>? {
        return it.adPriority
    }
}
