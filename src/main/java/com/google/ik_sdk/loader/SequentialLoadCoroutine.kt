/*
 * Runs PreloadCoroutine and reports success at once if it returns true. Otherwise it waits on a
 * load-result callback registered on the loader.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Tải tuần tự, gọi preloadAds(iterator, loader, scope) */
suspend fun CoroutineScope.sequentialLoad(
    loader: AdHolderReleaser,
    scope: CoroutineScope,
    listener: AdLoadListener,
    iterator: Iterator<IKAdapterDto>
) {
    // async is a child of the receiver scope, while the scope parameter only goes to
    // PreloadCoroutine and addCallback.
    val process = async(Dispatchers.Default) { loader.PreloadCoroutine(iterator, scope) }
    val res = CompletableDeferred<Boolean>()
    loader.addCallback(scope, LoadResultCallback(res))
    if (process.await()) {
        listener.onAdLoaded()
    } else {
        // Reached only when the preload returned false. It suspends until LoadResultCallback
        // completes res.
        if (!res.await()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        } else {
            listener.onAdLoaded()
        }
    }
}
