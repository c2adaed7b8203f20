package com.dortalor.sdk.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * Holds the views of the video ad layout; the constructor takes the first ProgressBar as progress
 * and the second as loading, so swapping them swaps the two indicators.
 */
public final class VideoAdLayoutBinding {

    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final ImageView image;

    public final ConstraintLayout container;

    public final ProgressBar loading;

    public final PlayerView player;

    public final ProgressBar progress;

    public final TextView title;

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
        this.icon = imageView;
        this.image = imageView2;
        this.container = constraintLayout2;
        this.title = textView;
        this.progress = progressBar;
        this.player = playerView;
        this.loading = progressBar2;
    }

    /**
     * Returns the same object as rootView.
     */
    public final View getRoot() {
        return rootView;
    }
}
