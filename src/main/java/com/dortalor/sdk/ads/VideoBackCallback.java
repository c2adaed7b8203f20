/*
 * Sends every back press on the video ad to the fragment's dismissIfFinished. The callback is
 * created enabled, so while it stays registered the press does not reach default back handling.
 */
package com.dortalor.sdk.ads;

import androidx.activity.OnBackPressedCallback;

public final class VideoBackCallback extends OnBackPressedCallback {
    public final FullScreenAdFragment owner;

    public VideoBackCallback(FullScreenAdFragment fullScreenAdFragment) {
        super(true);
        this.owner = fullScreenAdFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        FullScreenAdFragment fullScreenAdFragment = owner;
        fullScreenAdFragment.dismissIfFinished();
    }
}
