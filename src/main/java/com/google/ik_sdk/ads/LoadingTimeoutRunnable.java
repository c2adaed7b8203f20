/*
 * Re-arms a two-second timer on the loading ad screen by taking the activity's adLoader runnable
 * off the handler held in lazyAdState and posting it again.
 */
package com.google.ik_sdk.ads;

import android.os.Handler;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingTimeoutRunnable implements Runnable {
    public final IkmLoadingAdActivity activity;

    // Reschedules the activity's runnable to run again in 2 seconds
    @Override
    public final void run() {
        IkmLoadingAdActivity activity = this.activity;
        int defaultValue = IkmLoadingAdActivity.DEFAULT_VALUE;
        Handler handler = (Handler) activity.lazyAdState.getValue();
        LoadingTimeoutRunnable loadingTimeoutRunnable = activity.adLoader;
        // Removing pending posts before reposting keeps at most one queued copy of adLoader, so
        // each run pushes the deadline out instead of stacking timers. When the handler is null,
        // nothing is removed or posted.
        if (handler != null) {
            handler.removeCallbacks(loadingTimeoutRunnable);
        }
        Handler handler2 = (Handler) activity.lazyAdState.getValue();
        if (handler2 != null) {
            handler2.postDelayed(loadingTimeoutRunnable, 2000L);
        }
    }

    public LoadingTimeoutRunnable(IkmLoadingAdActivity ikmLoadingAdActivity) {
        this.activity = ikmLoadingAdActivity;
    }
}
