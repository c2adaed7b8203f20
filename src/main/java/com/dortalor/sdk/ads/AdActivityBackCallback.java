/*
 * Handles back presses in the full-screen ad activity. A press is ignored while an ad is loading;
 * otherwise it tells the ad's full-screen callback that the ad was dismissed and then finishes the
 * activity.
 */
package com.dortalor.sdk.ads;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback;
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity;

public final class AdActivityBackCallback extends OnBackPressedCallback {
    public final DortaLorAdActivity activity;

    public AdActivityBackCallback(DortaLorAdActivity dortaLorAdActivity) {
        // The callback is enabled from the start, so it also receives presses while the ad loads,
        // and those presses are swallowed instead of closing the screen.
        super(true);
        this.activity = dortaLorAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        DortaLorAdActivity dortaLorAdActivity = activity;
        if (!dortaLorAdActivity.getAdLoading()) {
            FullScreenAd fullScreenAd = dortaLorAdActivity.getFullScreenAd();
            if (fullScreenAd != null) {
                DortaLorAdFullScreenCallback dortaLorAdFullScreenCallback = fullScreenAd.getFullScreenCallback();
                if (dortaLorAdFullScreenCallback != null) {
                    dortaLorAdFullScreenCallback.onAdDismissed();
                }
            }
            activity.finish();
        }
    }
}
