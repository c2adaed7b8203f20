/*
 * Starts a load on the receiving loader, passing loadAd a callback that relays the result through
 * wrapperRef.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun AdLoader2.LoadAdCoroutine(
    scope: CoroutineScope,
    context: Context,
    adapter: IKAdapterDto,
    wrapperRef: Ref.ObjectRef<AdLoadListener?>,
) {
    // Set before loadAd, so the callback that later clears it finds it already set.
    setLoading(true)

    logMessage("loadAd run")

    val nativeCallback = DelegatingAdLoadCallback(
        adLoader = this,
        wrapperRef = wrapperRef
    )

    loadAd(scope, context, adapter, nativeCallback)
}
