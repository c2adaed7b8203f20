/*
 * Starts a backup ad load unless the loader already holds enough ads. In that case the listener in
 * the shared reference gets a READY_CURRENT_AD failure and the reference is cleared. Otherwise the
 * loading flag is set, and a BackupLoadListener reports the result later.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun LoadBackupAdCoroutine(
    loader: AdLoader2,
    dto: IKAdUnitDto,
    callbackRef: Ref.ObjectRef<AdLoadListener?>,
    bgScope: CoroutineScope,
    context: Context,
    showPlaceholder: String,
    priority: Int
) {
    val needCount = when (loader.getAdType()) {
        "open" -> 4
        else -> 8
    }

    // A null cache size is treated as 0 for the count check.
    val cacheLimit = dto.cacheSize ?: 0

    val hasEnough = withContext(Dispatchers.Default) {
        loader.LoadedCountCheck(needCount, cacheLimit)
    }


    if (hasEnough) {
        // This is reported as a failure code, but LatchLoadCallback treats this code as success.
        callbackRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
        callbackRef.element = null
        loader.logMessage("loadBackupAd: exist AD")
        return
    }

    loader.setLoading(true)
    loader.logMessage("loadBackupAd start")

    loader.loadAd(
        scope = bgScope,
        ctx = context,
        adIdDto = dto,
        positionName = showPlaceholder,
        timeout = null,
        priority = priority,
        adId = null,
        allowPreload = false,
        loadListener = BackupLoadListener(loader, callbackRef, bgScope)
    )
}
