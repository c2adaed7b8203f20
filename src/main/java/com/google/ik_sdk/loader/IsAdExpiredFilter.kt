package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 广告对象为空、已标记移除，或 isExpired 返回 true 时返回 true。
 */
internal class IsAdExpiredFilter(
    private val loader: AdLoader2,
    private val adType: Int
) : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean {
        // Returns true when isExpired is true, so for a valid ad the result matches
        // isExpired.
        return ad.loadedAd == null || ad.isRemove || loader.isExpired(adType, ad.lastTimeLoaded)
    }
}
