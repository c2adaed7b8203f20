package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.CoroutineScope

/** The first-ads load (loadFirstAds over today's local open list, else the open config) as a block to launch. */
internal fun LoadFirstAdsBlock(
    callback: LoadCallbackWrapper,
    data: List<IKSdkDataOpLocalDto>?
): suspend CoroutineScope.() -> Unit = { loadFirstAds(callback, data) }
