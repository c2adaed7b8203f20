/*
 * Holds four views of an ad-and-progress layout: the root ConstraintLayout, an ad widget, a Lottie
 * animation and a linear progress bar. There is no inflate or bind step, so the caller looks the
 * views up and passes them in.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class AdProgressBinding {
    @NonNull
    public final IkmWidgetAdView adWidget;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order: progressBar comes before animationView,
     * and rootView is stored as rootLayout.
     */
    public AdProgressBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final IkmWidgetAdView adWidget,
            @NonNull final LinearProgressIndicator progressBar, @NonNull final LottieAnimationView animationView) {
        rootLayout = rootView;
        this.adWidget = adWidget;
        this.progressBar = progressBar;
        this.animationView = animationView;
    }

}
