/*
 * Prunes an ad list under the given mutex, then sorts what remains by priority and returns the
 * result of that sort.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

internal class LoadAdsCoroutine<T>(
      private val limit: Int,
      private val manager: AdLoader2,
      private val adList: MutableList<IKSdkBaseLoadedAd>,
      private val context: Mutex
) : suspend (CoroutineScope) -> Any? {
      override suspend operator fun invoke(p1: CoroutineScope): Any? {
            // A positive limit filters with IsAdExpiredFilter bound to that limit; a zero or
            // negative limit uses IsAdInvalid instead.
            val filtered = if (limit > 0) {
                  AdLoader2.filterAds(manager, adList, context, IsAdExpiredFilter(manager, limit))
            } else {
                  AdLoader2.filterAds(manager, adList, context, IsAdInvalid)
            }

            // Removal failures are swallowed so the list is still sorted afterwards; the filtered
            // ads are passed on as a set.
            runCatching {
                  if (filtered.isNotEmpty()) {
                        val ads = filtered.toSet()
                        manager.removeAds(adList, ads, context)
                  }
            }
            //select ads
            return manager.select(adList, context, SortAdsByPriority)
      }
}
