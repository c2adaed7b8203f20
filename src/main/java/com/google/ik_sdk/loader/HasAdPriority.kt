package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 判断已加载广告的优先级是否大于 0。
 */
internal object HasAdPriority : (IKSdkBaseLoadedAd) -> Boolean {
    /**
     * Zero or negative priority counts as unprioritised, so such ads are rejected by this
     * predicate.
     */
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority > 0
}
