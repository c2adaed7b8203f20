package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context shared by the SDK's launches (merged helper), and the challenge history's
 * picked date range.
 */
object e_2 {
    // A failure in an SDK coroutine is logged and stops only that coroutine, never the app.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("IKSdk", "coroutine failed", throwable)
    }

    fun m(): CoroutineContext = exceptionHandler

    // The challenge history's picked date range, start (d) and end (e) in milliseconds; d stays 0
    // until a range is picked.
    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Long = 0L
}
