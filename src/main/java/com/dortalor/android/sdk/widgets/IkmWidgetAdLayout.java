/*
 * Keeps one set of references to the views that show a native ad, plus display options: mute, icon
 * corner radius and the mixed-media views. Being a FrameLayout, it holds the app's views as
 * children, while these fields only point at them. Setters overwrite the stored reference, and
 * nothing is created or checked here.
 */
package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The root of a native ad layout. The app tells it which of its views hold the ad's title, body,
 * call to action, icon and media; the SDK fills those views when it shows an ad.
 */
public class IkmWidgetAdLayout extends FrameLayout {
    private TextView titleView;
    private TextView bodyView;
    private View callToActionView;
    private ImageView iconView;
    private IkmWidgetMediaView mediaView;
    private View storeView;
    private View starRatingView;
    private View priceView;
    private View advertiserView;
    /**
     * Starts true; a layout never given setMute(false) reports muted.
     */
    private boolean muted = true;
    private int roundIcon;
    private IkmWidgetMediaView mediaMixView;
    private IkmWidgetMediaView mediaMixViewVideo;
    private boolean mediaMixEnabled;

    /**
     * Passes null attributes on to the inflation constructor, for layouts built in code.
     */
    public IkmWidgetAdLayout(Context context) {
        this(context, null);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleView() { return titleView; }
    /**
     * Each setter only replaces the stored reference: passing null clears it, and the view stays a
     * child of the layout if it was one.
     */
    public void setTitleView(TextView view) { titleView = view; }
    public TextView getBodyView() { return bodyView; }
    public void setBodyView(TextView view) { bodyView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public ImageView getIconView() { return iconView; }
    public void setIconView(ImageView view) { iconView = view; }
    public IkmWidgetMediaView getMediaView() { return mediaView; }
    public void setMediaView(IkmWidgetMediaView view) { mediaView = view; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View view) { storeView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public View getPriceView() { return priceView; }
    public View getAdvertiserView() { return advertiserView; }
    /** Whether the ad's video plays muted. */
    public boolean getMuted() { return muted; }
    public void setMute(boolean mute) { muted = mute; }
    /** The icon's corner radius; 0 shows the icon as it comes. */
    public int getRoundIcon() { return roundIcon; }
    /**
     * Stores the radius as given; no range is checked, so negative values are kept too.
     */
    public void setRoundIconValue(int value) { roundIcon = value; }
    /** With mixed media, an ad without an icon shows its image or video in these views instead. */
    public boolean getMediaMixEnabled() { return mediaMixEnabled; }
    public IkmWidgetMediaView getMediaMixView() { return mediaMixView; }
    public IkmWidgetMediaView getMediaMixViewVideo() { return mediaMixViewVideo; }
}
