/*
 * Adapts nativeAdLoadCoroutine to the raw two-argument function form that the activity's Java code
 * launches on its scope. Each call starts the suspend block directly in the caller's continuation.
 */
package com.google.ik_sdk.ads

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The interstitial activity's countdown and custom native ad (nativeAdLoadCoroutine), in the
 * suspend-block form its Java onCreate launches on the activity's scope.
 */
class CountDownCoroutine(
    private val view: TextView?,
    private val activity: IkmInterAdActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // view may be null and is passed on as it is.
        val block: suspend CoroutineScope.() -> Unit = { nativeAdLoadCoroutine(view, activity) }
        // Starts the block without dispatching. It returns the block's result if the block
        // finishes at once, or the suspended marker if it pauses; the continuation is resumed when
        // it ends.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
