package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context shared by the SDK's launches (merged helper; only m() is called).
 */
object e_2 {
    // A failure in an SDK coroutine is logged and stops only that coroutine, never the app.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("IKSdk", "coroutine failed", throwable)
    }

    fun m(): CoroutineContext = exceptionHandler
}
