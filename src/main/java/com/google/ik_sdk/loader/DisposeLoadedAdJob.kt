package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * 在协程中释放已加载的广告。
 */
internal suspend fun disposeLoadedAdJob(loader: AdLoader2, ad: IKSdkBaseLoadedAd) {
    loader.disposeAd(ad)
}
