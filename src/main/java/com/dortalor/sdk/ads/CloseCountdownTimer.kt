/*
 * Counts down six seconds in one-second ticks on a DortaLorAdActivity, showing the remaining whole
 * seconds. When the count ends it hides the number, shows the close button and clears adLoading.
 */
package com.dortalor.sdk.ads

import android.os.CountDownTimer
import android.view.View
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

internal class CloseCountdownTimer(val activity: DortaLorAdActivity) :
    CountDownTimer(6000, 1000) {
    override fun onTick(millisecondsUntilDone: Long) {
        // Integer division truncates, so 5400 ms left shows 5.
        activity.binding.interIKAdTimeAdText.text = (millisecondsUntilDone / 1000).toString()
    }

    override fun onFinish() {
        activity.adLoading = false
        activity.binding.interIKAdTimeAdText.visibility = View.GONE
        activity.binding.interIKAdClose.visibility = View.VISIBLE
    }
}
