/*
 * Waits 30 seconds, then fires and clears whatever timeout callback the shared holder still holds,
 * swallowing any failure.
 */
package com.google.ik_sdk.ads3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun delayedCallbackTask(
    timeoutHolder: Ref.ObjectRef<(() -> Unit)?>
) {
    runCatching {
        delay(30_000L)
        timeoutHolder.element?.invoke()
        timeoutHolder.element = null
    }
}
