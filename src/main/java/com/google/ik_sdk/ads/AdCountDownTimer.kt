/*
 * Ticks once a second from timerState's starting milliseconds, writing the remaining seconds into
 * the optional view, and at the end shows a close mark and unblocks back navigation.
 */
package com.google.ik_sdk.ads

import android.os.CountDownTimer
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlin.jvm.internal.Ref

class AdCountDownTimer(
    timerState: Ref.LongRef,
    private val countDownView: TextView?,
    private val activity: IkmInterAdActivity,
) : CountDownTimer(timerState.element, 1000L) {
    override fun onFinish() {
        countDownView?.text = " (X) "
        activity.backBlocked = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows 2.
        countDownView?.text = (millisUntilFinished / 1000).toString()
    }
}
