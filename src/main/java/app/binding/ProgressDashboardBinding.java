package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

/**
 * Holder for the progress dashboard views, built only through the constructor.
 */
public final class ProgressDashboardBinding {
    public final IkmWidgetAdView adViewBottom;
    public final IkmWidgetAdView adViewTop;
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final BarChart barChart;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    public final TextView emptyText;
    public final TextView footerText1;
    public final TextView footerText2;
    public final FrameLayout frameBottom;
    public final FrameLayout frameTop;
    public final TextView hintText;
    public final ImageView iconImage;
    public final TextView infoTxt;
    public final TextView labelText;
    public final ConstraintLayout listLayout;
    public final LottieAnimationView lottieView;
    public final TextView percentTxt;
    public final TextView pointTxt;
    public final CircularProgressIndicator progressIndicator;
    public final ConstraintLayout progressLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final ConstraintLayout row1Layout;
    public final ConstraintLayout row2Layout;
    public final ConstraintLayout statsLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;
    public final TextView weeklyTxt;

    /**
     * Many parameters share a type, and their order does not follow field order; a misplaced
     * argument compiles and binds the wrong view.
     */
    public ProgressDashboardBinding(ConstraintLayout root, ImageView arrowImage, TextView titleText, IkmWidgetAdView adViewTop, IkmWidgetAdView adViewBottom,
                                    BarChart barChart, ConstraintLayout cardLayout, TextView subtitleText, ConstraintLayout contentLayout,
                                    CircularProgressIndicator progressIndicator, TextView percentTxt, TextView valueText, TextView unitText,
                                    ConstraintLayout progressLayout, TextView labelText, ConstraintLayout statsLayout, FrameLayout frameTop,
                                    FrameLayout frameBottom, LottieAnimationView lottieView, TextView detailText, ImageView iconImage,
                                    ConstraintLayout bodyLayout, ConstraintLayout row1Layout, TextView statusText, ImageView badgeImage,
                                    TextView hintText, TextView infoTxt, TextView pointTxt, TextView weeklyTxt, ConstraintLayout row2Layout,
                                    TextView footerText1, TextView footerText2, ConstraintLayout listLayout, RecyclerView recyclerView,
                                    TextView emptyText) {
        // Assignments store arguments unchecked, so nulls pass straight into the fields.
        this.root = root;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.adViewTop = adViewTop;
        this.adViewBottom = adViewBottom;
        this.barChart = barChart;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.percentTxt = percentTxt;
        this.valueText = valueText;
        this.unitText = unitText;
        this.progressLayout = progressLayout;
        this.labelText = labelText;
        this.statsLayout = statsLayout;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.lottieView = lottieView;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.bodyLayout = bodyLayout;
        this.row1Layout = row1Layout;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        this.hintText = hintText;
        this.infoTxt = infoTxt;
        this.pointTxt = pointTxt;
        this.weeklyTxt = weeklyTxt;
        this.row2Layout = row2Layout;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }


}
