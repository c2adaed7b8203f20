/*
 * Suspends for timerState's milliseconds, read when start runs, then shows the close mark and
 * unblocks back; unlike the tick timer, it shows no seconds meanwhile.
 */
package com.google.ik_sdk.ads

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CloseButtonCountdown(
    private val timerState: Ref.LongRef,
    private val countDownView: TextView?,
    private val activity: IkmInterAdActivity,
) {
    suspend fun start() {
        delay(timerState.element)
        countDownView?.text = " (X) "
        activity.backBlocked = false
    }
}
