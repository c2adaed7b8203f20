package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 广告对象为空或已标记移除时返回 true。
 */
internal object IsAdInvalid : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.loadedAd == null || ad.isRemove
}
