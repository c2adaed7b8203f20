/*
 * Orders loaded ads by descending adPriority, so an ad with priority 5 sorts ahead of one with 2.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdPriorityComparator : Comparator<IKSdkBaseLoadedAd> {
      override fun compare(a: IKSdkBaseLoadedAd, b: IKSdkBaseLoadedAd): Int {
            return b.adPriority.compareTo(a.adPriority)
      }
}
