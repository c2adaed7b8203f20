package com.dortalor.sdk.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the ad layout; the constructor order differs from the field order, so callers
 * must pass arguments in constructor order.
 */
public final class AdLayoutBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout actions;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final FrameLayout mediaContainer;

    public final TextView title;

    public AdLayoutBinding(
            ConstraintLayout constraintLayout,
            ImageView imageView,
            ConstraintLayout constraintLayout2,
            TextView textView,
            FrameLayout frameLayout,
            LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.container = constraintLayout2;
        this.title = textView;
        this.mediaContainer = frameLayout;
        this.actions = linearLayout;
    }

    /**
     * Returns the same object as rootView.
     */
    public final View getRoot() {
        return rootView;
    }
}
