/*
 * Holds the views of the video ad screen: the media3 PlayerView, the volume icon, the close icon
 * and its container, the countdown text and two progress bars. getRoot returns the root
 * ConstraintLayout. The views are passed in already found rather than looked up here.
 */
package com.dortalor.sdk.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * Holds the views of the video ad layout; the constructor takes the first ProgressBar as progress
 * and the second as progressCircular, so swapping them swaps the two indicators.
 */
public final class VideoAdLayoutBinding {

    public final ConstraintLayout rootView;

    public final ImageView imvVolume;

    public final ImageView interIKAdClose;

    public final ConstraintLayout interIKAdCloseContainer;

    public final ProgressBar progressCircular;

    public final PlayerView player;

    public final ProgressBar progress;

    public final TextView interIKAdTimeAdText;

    /**
     * The first ImageView becomes the volume icon, the second becomes the close icon, and the
     * first ConstraintLayout becomes the root. Same-typed arguments in the wrong order would still
     * compile.
     */
    public VideoAdLayoutBinding(
            ConstraintLayout constraintLayout,
            ImageView imageView,
            ImageView imageView2,
            ConstraintLayout constraintLayout2,
            TextView textView,
            ProgressBar progressBar,
            PlayerView playerView,
            ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.imvVolume = imageView;
        this.interIKAdClose = imageView2;
        this.interIKAdCloseContainer = constraintLayout2;
        this.interIKAdTimeAdText = textView;
        this.progress = progressBar;
        this.player = playerView;
        this.progressCircular = progressBar2;
    }

    public final View getRoot() {
        return rootView;
    }
}
