/*
 * Returns a loaded ad's adPriority as a sort key for comparator-based ordering of ads.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPriorityExtractor : (IKSdkBaseLoadedAd) -> Comparable<*>? {
    override fun invoke(ad: IKSdkBaseLoadedAd): Comparable<*>? = ad.adPriority
}
