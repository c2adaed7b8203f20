/*
 * After 7 seconds, if the consent form is still unhandled, sends false through the shared callback
 * once and clears it.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun cmpFormRequestCoroutine(
    enable: Ref.BooleanRef,
    block: Ref.ObjectRef<((Boolean) -> Unit)?>
) {
    // Stop waiting for the consent form after 7 seconds
    delay(7000)
    AdAnalytics.logAndRunTask("requestCMPForm", CmpTimeoutLog(enable))
    if (!enable.element) {
        block.element?.invoke(false)
        block.element = null
    }
}
