/*
 * A six-second countdown for a full-screen ad that shows the whole seconds left on each tick and
 * then asks the fragment to schedule its dismissal.
 */
package com.dortalor.sdk.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class SkipCountdownTimer extends CountDownTimer {
    public final FullScreenAdFragment owner;

    public SkipCountdownTimer(FullScreenAdFragment fullScreenAdFragment) {
        super(6000L, 1000L);
        this.owner = fullScreenAdFragment;
    }

    @Override
    public final void onFinish() {
        FullScreenAdFragment fullScreenAdFragment = owner;
        fullScreenAdFragment.scheduleDismiss();
    }

    @Override
    public final void onTick(long j) {
        TextView textView = owner.getBinding().interIKAdTimeAdText;
        // Integer division drops the remainder, so 5400 ms left is shown as 5.
        String num = String.valueOf(j / 1000);
        textView.setText(num);
    }
}
