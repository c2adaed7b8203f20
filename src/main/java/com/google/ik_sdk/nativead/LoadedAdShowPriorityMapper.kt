/*
 * Returns a loaded ad's showPriority as a sort key, for ordering loaded ads by show priority.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object LoadedAdShowPriorityMapper : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(it: IKSdkBaseLoadedAd) : Comparable<*>? {
        return it.showPriority
    }
}
