package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Prefers the repository's backup banner-inline adapter and falls back to the cached first adapter
 * only when that has no usable single ad unit id.
 */
internal suspend fun bannerInlineAdapterLoader(): IKAdapterDto? {
    var adapter = AdDataRepository.getInstance()?.getBackupAd()?.bannerInline
    if (adapter?.single?.adUnitId.isNullOrBlank()) {
        // The parsed fallback is cached in AdConfigHolder.firstAdapter, so parsing runs only
        // while the cache is null; a parse failure leaves it null.
        if (AdConfigHolder.firstAdapter == null) AdConfigHolder.firstAdapter = runCatching {
            (SDKDataHolder.getObjectSdk("", IKAdapterDto::class.java))
        }.getOrNull()
        adapter = AdConfigHolder.firstAdapter
    }
    return adapter
}
