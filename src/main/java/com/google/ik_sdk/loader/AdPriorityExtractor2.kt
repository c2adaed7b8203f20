/*
 * Returns an ad's adPriority; HasLoadedAdCoroutine passes it to select for the main-pool check.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPriorityExtractor2 : (IKSdkBaseLoadedAd) -> Int {
      override fun invoke(p1: IKSdkBaseLoadedAd): Int {
            return p1.adPriority
      }
}
