/*
 * Answers whether an ad is available without storing or returning it, after preparing the main
 * pool with the given limit under its lock.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

// check ads to show
internal class HasLoadedAdCoroutine<T>(
      private val manager: AdLoader2, private val limit: Int, private val allowFallback: Boolean
) : suspend (CoroutineScope) -> Boolean {
      override suspend operator fun invoke(p1: CoroutineScope): Boolean {
            manager.prepareAds(manager.loadedAds, limit, manager.lock)
            // When allowFallback is true, only the main pool is checked; the backup pool is
            // consulted only in the other branch.
            if (allowFallback) {
                  val adCheck = manager.select(
                        manager.loadedAds,
                        manager.lock,
                        AdPriorityExtractor2
                  )
                  return adCheck != null
            } else {
                  val ad = manager.select(manager.loadedAds, manager.lock) as IKSdkBaseLoadedAd?
                  if (ad != null) {
                        return true
                  }
                  // Reached only when select on the main pool returned null; the backup pool is
                  // prepared under backupLock before it is checked.
                  manager.prepareAds(manager.backupAds, limit, manager.backupLock)
                  val showAd = manager.select(
                        manager.backupAds,
                        manager.backupLock,
                        AdPriorityMapper
                  )
                  return showAd != null
            }
      }
}
