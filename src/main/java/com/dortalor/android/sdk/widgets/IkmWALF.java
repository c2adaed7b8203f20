/*
 * Stores, for a full-screen native ad, three sets of the app's views on top of the single set kept
 * by IkmWidgetAdLayout: a normal container, a square set with its own media view, and two portrait
 * sets. Only the first portrait set has a media view. Every accessor is a plain field read or
 * write: setters overwrite without checks, and a view never handed in reads as null. The app must
 * hand in its views before the SDK reads them, and the type returned by getIkmWALFType decides
 * which set is used.
 */
package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.widget.tasks.AdLayoutType;

/**
 * A full-screen native ad layout with three arrangements of the ad's views: normal (primary
 * container), square (secondary) and portrait (tertiary, with one view set for video ads and a
 * second for the others). The app hands it its views; the SDK shows the arrangement that
 * ikmWALFType names and fills that arrangement's views.
 */
public class IkmWALF extends IkmWidgetAdLayout {
    /**
     * Defaults to DEFAULT, so a layout whose type is never set still returns a non-null type.
     */
    private AdLayoutType ikmWALFType = AdLayoutType.DEFAULT;
    private int adAspectRatio;
    /**
     * The normal container: setContainerNor, getContainerNor and getPrimaryView share this one
     * field, so both getters always return the same view.
     */
    private View primaryView;
    private boolean layoutSetUp;
    private boolean roundConnerMedia;

    /**
     * The portrait container, read by both getTertiaryView and getContainerPor.
     */
    private View tertiaryView;
    /**
     * First portrait set: the only portrait fields with media view, price and advertiser slots.
     */
    private TextView titleViewPor;
    private TextView bodyViewPor;
    private View callToActionViewPor;
    private ImageView iconViewPor;
    private IkmWidgetMediaView mediaViewPor;
    private View storeViewPor;
    private View starRatingViewPor;
    private View priceViewPor;
    private View advertiserViewPor;
    /**
     * Second portrait set, named with a trailing 2: it has title, body, call to action, icon,
     * store and star rating, but no media view of its own.
     */
    private TextView titleViewPor2;
    private TextView bodyViewPor2;
    private View callToActionViewPor2;
    private ImageView iconViewPor2;
    private View storeViewPor2;
    private View starRatingViewPor2;
    /**
     * Two further views the app may hand in; nothing here animates or inspects them, it only keeps
     * the references.
     */
    private View customAnimateView;
    private View customAnimateView2;

    /**
     * The square container, read by both getSecondaryView and getContainerSquare.
     */
    private View secondaryView;
    /**
     * Square set, shaped like the first portrait set, with its own media view.
     */
    private TextView titleViewSquare;
    private TextView bodyViewSquare;
    private View callToActionViewSquare;
    private ImageView iconViewSquare;
    private IkmWidgetMediaView mediaViewSquare;
    private View storeViewSquare;
    private View starRatingViewSquare;
    private View priceViewSquare;
    private View advertiserViewSquare;

    /**
     * Passes null attributes to the inflation constructor, the path for a layout built in code;
     * all view fields start null either way.
     */
    public IkmWALF(Context context) {
        this(context, null);
    }

    public IkmWALF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether this layout is set up for a full-screen show; the onboarding ad page passes false. */
    public void a(boolean setUp) { layoutSetUp = setUp; }
    public AdLayoutType getIkmWALFType() { return ikmWALFType; }
    /**
     * Stores the value as given; passing null makes getIkmWALFType return null instead of DEFAULT.
     */
    public void setIkmWALFType(AdLayoutType type) { ikmWALFType = type; }
    /** 2 normal, 3 portrait, 4 square: the arrangement last shown. */
    public void setAdAspectRatio(int ratio) { adAspectRatio = ratio; }
    public View getPrimaryView() { return primaryView; }
    /**
     * Takes any View, not a particular layout class, so the app decides what the normal
     * arrangement looks like.
     */
    public void setContainerNor(View view) { primaryView = view; }
    public View getContainerNor() { return primaryView; }

    public View getTertiaryView() { return tertiaryView; }
    public void setContainerPor(View view) { tertiaryView = view; }
    public View getContainerPor() { return tertiaryView; }
    public TextView getTitleViewPor() { return titleViewPor; }
    public void setTitleViewPor(TextView view) { titleViewPor = view; }
    public TextView getBodyViewPor() { return bodyViewPor; }
    public void setBodyViewPor(TextView view) { bodyViewPor = view; }
    public View getCallToActionViewPor() { return callToActionViewPor; }
    public void setCallToActionViewPor(View view) { callToActionViewPor = view; }
    public ImageView getIconViewPor() { return iconViewPor; }
    public void setIconViewPor(ImageView view) { iconViewPor = view; }
    public IkmWidgetMediaView getMediaViewPor() { return mediaViewPor; }
    public void setMediaViewPor(IkmWidgetMediaView view) { mediaViewPor = view; }
    public View getStoreViewPor() { return storeViewPor; }
    public View getStarRatingViewPor() { return starRatingViewPor; }
    public View getPriceViewPor() { return priceViewPor; }
    public View getAdvertiserViewPor() { return advertiserViewPor; }
    public TextView getTitleViewPor2() { return titleViewPor2; }
    public void setTitleViewPor2(TextView view) { titleViewPor2 = view; }
    public TextView getBodyViewPor2() { return bodyViewPor2; }
    public void setBodyViewPor2(TextView view) { bodyViewPor2 = view; }
    public View getCallToActionViewPor2() { return callToActionViewPor2; }
    public void setCallToActionViewPor2(View view) { callToActionViewPor2 = view; }
    public ImageView getIconViewPor2() { return iconViewPor2; }
    public void setIconViewPor2(ImageView view) { iconViewPor2 = view; }
    public View getStoreViewPor2() { return storeViewPor2; }
    public void setStoreViewPor2(View view) { storeViewPor2 = view; }
    public View getStarRatingViewPor2() { return starRatingViewPor2; }
    public void setStarRatingViewPor2(View view) { starRatingViewPor2 = view; }
    public View getCustomAnimateView() { return customAnimateView; }
    public void setCustomAnimateView(View view) { customAnimateView = view; }
    public View getCustomAnimateView2() { return customAnimateView2; }
    public void setCustomAnimateView2(View view) { customAnimateView2 = view; }

    public View getSecondaryView() { return secondaryView; }
    public void setContainerSquare(View view) { secondaryView = view; }
    public View getContainerSquare() { return secondaryView; }
    /** Whether the media view gets rounded corners; the SDK's own ad activities set it. */
    public void setRoundConnerMedia(boolean round) { roundConnerMedia = round; }
    public TextView getTitleViewSquare() { return titleViewSquare; }
    public void setTitleViewSquare(TextView view) { titleViewSquare = view; }
    public TextView getBodyViewSquare() { return bodyViewSquare; }
    public void setBodyViewSquare(TextView view) { bodyViewSquare = view; }
    public View getCallToActionViewSquare() { return callToActionViewSquare; }
    public void setCallToActionViewSquare(View view) { callToActionViewSquare = view; }
    public ImageView getIconViewSquare() { return iconViewSquare; }
    public void setIconViewSquare(ImageView view) { iconViewSquare = view; }
    public IkmWidgetMediaView getMediaViewSquare() { return mediaViewSquare; }
    public void setMediaViewSquare(IkmWidgetMediaView view) { mediaViewSquare = view; }
    public View getStoreViewSquare() { return storeViewSquare; }
    public void setStoreViewSquare(View view) { storeViewSquare = view; }
    public View getStarRatingViewSquare() { return starRatingViewSquare; }
    public void setStarRatingViewSquare(View view) { starRatingViewSquare = view; }
    public View getPriceViewSquare() { return priceViewSquare; }
    public View getAdvertiserViewSquare() { return advertiserViewSquare; }
}
