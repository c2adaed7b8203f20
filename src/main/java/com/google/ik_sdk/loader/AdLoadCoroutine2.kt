/*
 * Logs a start message, then passes the ad unit to loadAd with a LoadAdCallback that forwards the
 * result to the listener held in holder.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun AdLoader2.AdLoadCoroutine2(
    coroutineScope: CoroutineScope,
    context: Context,
    adUnit: IKAdapterDto,
    holder: Ref.ObjectRef<AdLoadListener?>
) {
    logMessage("loadAd run")
    loadAd(coroutineScope, context, adUnit, LoadAdCallback(this, holder))
}
