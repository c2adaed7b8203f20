/*
 * Picks the banner collapse adapter: the repository's backup entry when its single ad unit id is
 * usable, otherwise a fallback parsed once and cached in AdConfigHolder.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal suspend fun fetchBannerCollapseAdapterTask(): IKAdapterDto? {
    val bannerCollapse = AdDataRepository.getInstance()?.getBackupAd()?.bannerCollapse
    // A null repository, backup or single entry also counts as blank, so any missing link selects
    // the fallback.
    if (bannerCollapse?.single?.adUnitId.isNullOrBlank()) {
        if (AdConfigHolder.seventhAdapter == null) {
            AdConfigHolder.seventhAdapter =
                runCatching {
                    SDKDataHolder.getObjectSdk(
                        "",
                        IKAdapterDto::class.java
                    )
                }.getOrNull()
        }
        return AdConfigHolder.seventhAdapter
    }
    return bannerCollapse
}
