/*
 * Handles back presses on the interstitial ad screen: while the activity's backBlocked flag is set
 * the press is swallowed, otherwise the activity finishes.
 */
package com.google.ik_sdk.ads;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmInterAdActivity;

public final class InterAdBackCallback extends OnBackPressedCallback {
    public final IkmInterAdActivity activity;

    public InterAdBackCallback(IkmInterAdActivity ikmInterAdActivity) {
        // Starting enabled makes the dispatcher route back presses here instead of to the default
        // back handling.
        super(true);
        this.activity = ikmInterAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        IkmInterAdActivity ikmInterAdActivity = this.activity;
        if (ikmInterAdActivity.backBlocked) {
            return;
        }
        ikmInterAdActivity.finish();
    }
}
