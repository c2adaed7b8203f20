/*
 * Counts successful ad loads in a shared AtomicInteger and resumes one suspended load coroutine on
 * either outcome, so a caller can await each adapter and then read how many loaded.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import java.util.concurrent.atomic.AtomicInteger

/**
 * Колбэк загрузки: при успехе (или ошибке READY_CURRENT_AD) увеличивает loadedCount и возобновляет continuation (resume).
 */
internal class CountingAdLoadCallback(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val label: String,
    private val adapter: IKAdapterDto,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdManager.log(
            "loadAdLabel",
            LoadFailMessage(label, adapter, error)
        )
        // A failure with the READY_CURRENT_AD code still increments the count, so it is counted
        // the same as a success.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            loadedCount.incrementAndGet()
        }
        // The isActive check skips resuming when the continuation was cancelled or already
        // resumed, because a second resume throws.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdLoaded() {
        AdManager.log(
            "loadAdLabel",
            AdLoadedMessage(label, adapter)
        )
        loadedCount.incrementAndGet()
        if (continuation.isActive) continuation.resume(Unit)
    }
}
