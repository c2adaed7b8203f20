/*
 * Resumes only an active CancellableContinuation, so repeated or late callbacks are dropped; plain
 * continuations are never resumed.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun Continuation<Boolean>.resumeIfActive(value: Boolean) {
    if (this is CancellableContinuation<*> && isActive) {
        resume(value)
    }
}
