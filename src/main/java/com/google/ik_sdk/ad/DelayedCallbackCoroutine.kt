/*
 * Waits 30 seconds, then invokes the stored callback and clears it so it cannot run again.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Any failure, including cancellation, is swallowed.
suspend fun delayedCallback(callbackRef: Ref.ObjectRef<(() -> Unit)?>) {
    runCatching {
        delay(30000L)
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}
