/*
 * Returns a loaded ad's showPriority as a sort key for comparator-based ordering of ads.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object ShowPriorityExtractor : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Comparable<*>? = ad.showPriority
}
