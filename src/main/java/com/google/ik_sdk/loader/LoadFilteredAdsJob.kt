package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 先处理主列表（按需只取优先级大于 0 的广告）；主列表为空时改用备用列表。
 */
internal suspend fun loadFilteredAdsJob(
    loader: AdLoader2,
    limit: Int,
    useFilter: Boolean
): List<IKSdkBaseLoadedAd> {
    loader.prepareAds(loader.loadedAds, limit, loader.lock)
    if (useFilter) {
        // With useFilter, a non-empty set of positive-priority ads is returned before the
        // unfiltered primary list is tried.
        val priorityFiltered = AdLoader2.filterAds(loader, loader.loadedAds, loader.lock, HasAdPriority)
        if (priorityFiltered.isNotEmpty()) return priorityFiltered
    }
    val primary = loader.fetchAll(loader.loadedAds, loader.lock)
    if (primary.isNotEmpty()) return loader.fetchAll(loader.loadedAds, loader.lock)
    loader.prepareAds(loader.backupAds, limit, loader.backupLock)
    return loader.fetchAll(loader.backupAds, loader.backupLock).ifEmpty { emptyList() }
}
