/*
 * Picks the next ad to show, trying the main loaded pool first and falling back to the backup
 * pool. Each pool is prepared with the same limit and read under its own lock: lock for loadedAds
 * and backupLock for backupAds. The chosen ad is recorded through storeAd when it comes from the
 * main pool, or through storeShowAd when it comes from the backup pool, and null is returned when
 * neither pool yields an ad.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class FetchAdCoroutine<T>(
      private val loader: AdLoader2,
      private val limit:Int
) : suspend (CoroutineScope) -> T? {
      override suspend operator fun invoke(p1: CoroutineScope): T? {
            loader.prepareAds(loader.loadedAds, limit, loader.lock)
            val ad = loader.select(loader.loadedAds, loader.lock, AdPriorityGetter) as IKSdkBaseLoadedAd?
            return if (ad != null) {
                  loader.storeAd(ad)
                  loader.logMessage("GF,store p=${ad.adPriority}, currentSize=${loader.loadedAds.size}")
                  ad as T
            } else {
                  // Runs only when select on the main pool returned null, and before the backup
                  // pool is prepared or read.
                  loader.select(loader.loadedAds, loader.lock, ClearListAction)
                  loader.logMessage("GF,no ads to next show")
                  loader.prepareAds(loader.backupAds, limit, loader.backupLock)
                  val showAd = loader.select(loader.backupAds,
                        loader.backupLock,
                        AdPriorityExtractor
                  ) as IKSdkBaseLoadedAd?
                  if (showAd == null) {
                        null
                  } else {
                        loader.storeShowAd(showAd)
                        showAd as T
                  }
            }
      }
}
