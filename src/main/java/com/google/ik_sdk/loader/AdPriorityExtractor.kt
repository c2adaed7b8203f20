package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 返回广告的优先级。
 */
internal object AdPriorityExtractor : (IKSdkBaseLoadedAd) -> Int {
    override fun invoke(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
}
