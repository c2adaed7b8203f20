/*
 * Sorts a list in place by descending adPriority, so [1, 3, 2] becomes [3, 2, 1], and returns any
 * exception as a failed Result.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object SortAdsByPriority : (MutableList<IKSdkBaseLoadedAd>) -> Result<Unit> {
      override fun invoke(p1: MutableList<IKSdkBaseLoadedAd>): Result<Unit> {
            return runCatching {
                  if (p1.size > 1) {
                        p1.sortWith(AdPriorityComparator())
                  }
            }
      }
}
