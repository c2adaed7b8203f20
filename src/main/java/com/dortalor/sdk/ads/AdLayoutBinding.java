/*
 * Holds the views of the interstitial ad layout: the root ConstraintLayout, the close button and
 * its container, the countdown text, a FrameLayout and the LinearLayout that hosts the web view.
 * inflate builds the view tree and looks up each view by id, and getRoot returns the root so it
 * can be used as the screen's content.
 */
package com.dortalor.sdk.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdLayoutBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout webViewContainer;

    public final ConstraintLayout interIKAdCloseContainer;

    public final ImageView interIKAdClose;

    public final FrameLayout mainFrameLayoutContainer;

    public final TextView interIKAdTimeAdText;

    /**
     * The arguments come in a different order from the field declarations, and the two
     * ConstraintLayout parameters share a type, so passing them swapped would still compile.
     */
    public AdLayoutBinding(
            ConstraintLayout constraintLayout,
            ImageView imageView,
            ConstraintLayout constraintLayout2,
            TextView textView,
            FrameLayout frameLayout,
            LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.interIKAdClose = imageView;
        this.interIKAdCloseContainer = constraintLayout2;
        this.interIKAdTimeAdText = textView;
        this.mainFrameLayoutContainer = frameLayout;
        this.webViewContainer = linearLayout;
    }

    /** Inflates the interstitial layout (activity_dortalor_interstitial) and binds its views. */
    public static AdLayoutBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot set to false leaves the tree detached, so
        // the caller must add getRoot to a window or parent view.
        View root = inflater.inflate(com.dortalor.android.sdk.ads.R.layout.activity_dortalor_interstitial, null, false);
        return new AdLayoutBinding(
                (ConstraintLayout) root,
                root.findViewById(com.dortalor.android.sdk.ads.R.id.interIKAd_Close),
                root.findViewById(com.dortalor.android.sdk.ads.R.id.interIKAd_closeContainer),
                root.findViewById(com.dortalor.android.sdk.ads.R.id.interIKAd_timeAdText),
                root.findViewById(com.dortalor.android.sdk.ads.R.id.mainFrameLayoutContainer),
                root.findViewById(com.dortalor.android.sdk.ads.R.id.webViewContainer));
    }

    public final View getRoot() {
        return rootView;
    }
}
