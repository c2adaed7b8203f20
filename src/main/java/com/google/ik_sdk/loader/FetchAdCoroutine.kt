package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

/**
 * Picks the next ad to hand out, trying the regular loaded list first and falling back to the
 * for-show list when it yields nothing.
 */
internal class FetchAdCoroutine<T>(
      private val loader: AdLoader<T>,
      private val limit:Int
) : suspend (CoroutineScope) -> T? {
      override suspend operator fun invoke(p1: CoroutineScope): T? {
            // Called with the limit before picking, so the list is prepared before any ad is taken
            // from it.
            loader.select(loader.iKSdkLoadedAds, limit, loader.adSourceConfig)
            val ad = loader.select(loader.iKSdkLoadedAds, loader.adSourceConfig, AdPriorityGetter) as IKSdkBaseLoadedAd?
            return if (ad != null) {
                  loader.storeAd(ad)
                  loader.logInfo("GF,store p=${ad.adPriority}, currentSize=${loader.iKSdkLoadedAds.size}")
                  ad as T
            } else {
                  // Runs only when no regular ad was found; the regular list is cleared before the
                  // fallback is tried.
                  loader.select(loader.iKSdkLoadedAds, loader.adSourceConfig, ClearListAction)
                  loader.logInfo("GF,no ads to next show")
                  // Same preparation as for the regular list, but with the for-show list and its
                  // own config.
                  loader.select(loader.iKSdkLoadedAdsForShow, limit, loader.adSourceConfigForShow)
                  val showAd = loader.select(loader.iKSdkLoadedAdsForShow,
                        loader.adSourceConfigForShow,
                        AdPriorityExtractor
                  ) as IKSdkBaseLoadedAd?
                  if (showAd == null) {
                        // Both lists gave nothing, so the caller receives null.
                        null
                  } else {
                        loader.storeShowAd(showAd)
                        showAd as T
                  }
            }
      }
}
