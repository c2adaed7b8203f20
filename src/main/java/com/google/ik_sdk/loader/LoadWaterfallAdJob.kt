package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按瀑布方式加载广告：启用预加载时走预加载流程，否则加载优先级最高的广告单元。
 */
internal suspend fun loadWaterfallAdJob(
    context: Context,
    dto: IKAdapterDto,
    loader: AdLoader2,
    scope: CoroutineScope,
    listenerRef: Ref.ObjectRef<AdLoadListener?>
) {
    // 预加载广告单元
    if (dto.enablePreload == true) {
        loader.load(scope, dto, OnceLoadCallback(listenerRef))
        return
    }
    // 验证广告数据
    val adCount = dto.adData?.size
    // Null or empty adData fails with NO_SCREEN_ID_AD before any logging or selection.
    if (adCount == null || adCount <= 0) {
        listenerRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        listenerRef.element = null
        return
    }
    loader.logMessage("loadWFAd s=${dto.adData?.size}")
    // Selection runs on Dispatchers.Default; a null result fails the same way as missing data.
    val topAdUnit = withContext(Dispatchers.Default) {
        findTopPriorityAdUnit(dto)
    } ?: run {
        listenerRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        listenerRef.element = null
        return
    }

    // A missing showPriority defaults to 0 and a missing adNetwork to "unknown", giving a key such
    // as "load_unknown".
    val priority = dto.showPriority ?: 0
    val network = dto.adNetwork ?: "unknown"
    loader.loadAd(
        scope = scope,
        context = context,
        adUnit = topAdUnit,
        priority = priority,
        networkKey = "load_$network",
        callback = AdNetworkLoadCallback(listenerRef)
    )
}
