/*
 * Handles back presses on the open ad screen: while the activity's backDisabled flag is set the
 * press is swallowed, otherwise the activity finishes.
 */
package com.google.ik_sdk.ads;

import androidx.activity.OnBackPressedCallback;

import com.dortalor.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdExitCallback extends OnBackPressedCallback {
    public final IkmOpenAdActivity activity;

    public OpenAdExitCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        // Starting enabled makes the dispatcher route back presses here instead of to the default
        // back handling.
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        IkmOpenAdActivity ikmOpenAdActivity = this.activity;
        if (ikmOpenAdActivity.backDisabled) {
            return;
        }
        ikmOpenAdActivity.finish();
    }
}
