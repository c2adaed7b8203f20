/*
 * Holds the views of three different layouts in one shape, with one constructor per layout. The
 * fields use broad types (View, ViewGroup, TextView and ImageView) so that each constructor can
 * store whatever widget class its layout has in that slot. A field's concrete class therefore
 * depends on which constructor built the object, and a caller that needs a specific widget must
 * cast to the class that constructor takes.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class ReminderBinding {
    /**
     * Declared as View because the constructors pass either an AppCompatImageView or a TextView
     * here.
     */
    @NonNull
    public final View actionView;

    /**
     * A ViewGroup type holds both the ad widget of the first form and the plain ConstraintLayouts
     * of the other two.
     */
    @NonNull
    public final ViewGroup adView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView bodyView;

    /**
     * Only View fits all three forms here: a text view, a Guideline or a FrameLayout.
     */
    @NonNull
    public final View closeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final View iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View mediaView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View footerView;

    @NonNull
    public final View titleView;

    /**
     * In the first form, adView is the ad widget, iconView and titleView are text views, mediaView
     * is a FrameLayout and closeView is an AppCompatTextView.
     */
    public ReminderBinding(
            @NonNull final ConstraintLayout rootLayout, @NonNull final IkmWidgetAdView adView,
            @NonNull final AppCompatTextView titleView, @NonNull final AppCompatTextView iconView,
            @NonNull final AppCompatImageView imageView, @NonNull final AppCompatTextView headlineView,
            @NonNull final AppCompatTextView bodyView, @NonNull final ConstraintLayout contentLayout,
            @NonNull final AppCompatImageView actionView, @NonNull final FrameLayout mediaView,
            @NonNull final View overlayView, @NonNull final AppCompatTextView closeView,
            @NonNull final AppCompatTextView footerView, @NonNull final AppCompatImageView badgeView) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.contentLayout = contentLayout;
        this.actionView = actionView;
        this.mediaView = mediaView;
        this.overlayView = overlayView;
        this.closeView = closeView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    /**
     * In the second form, the ad slot is a plain ConstraintLayout, badgeView is a SwitchCompat,
     * and closeView and footerView are Guidelines, which position other views but draw nothing.
     */
    public ReminderBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final ImageView titleView, @NonNull final ImageView iconView,
            @NonNull final TextView headlineView, @NonNull final ImageView imageView,
            @NonNull final ConstraintLayout contentLayout, @NonNull final Guideline closeView,
            @NonNull final TextView bodyView, @NonNull final TextView actionView,
            @NonNull final SwitchCompat badgeView, @NonNull final ConstraintLayout adView,
            @NonNull final TextView mediaView, @NonNull final TextView overlayView,
            @NonNull final Guideline footerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.headlineView = headlineView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.closeView = closeView;
        this.bodyView = bodyView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.adView = adView;
        this.mediaView = mediaView;
        this.overlayView = overlayView;
        this.footerView = footerView;
    }

    /**
     * In the third form, the ad widget goes into iconView instead of adView, adView and footerView
     * are ConstraintLayouts, and closeView is a FrameLayout. This form shares its first two
     * parameter types with the first form, so overload resolution tells them apart from the third
     * parameter on: AppCompatImageView here, AppCompatTextView there.
     */
    public ReminderBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final IkmWidgetAdView iconView, @NonNull final AppCompatImageView imageView,
            @NonNull final AppCompatTextView headlineView, @NonNull final AppCompatTextView bodyView,
            @NonNull final AppCompatImageView actionView, @NonNull final AppCompatImageView mediaView,
            @NonNull final AppCompatImageView overlayView, @NonNull final ConstraintLayout contentLayout,
            @NonNull final ConstraintLayout adView, @NonNull final ImageView titleView,
            @NonNull final FrameLayout closeView, @NonNull final ConstraintLayout footerView,
            @NonNull final AppCompatTextView badgeView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.imageView = imageView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.actionView = actionView;
        this.mediaView = mediaView;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.adView = adView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }
}
