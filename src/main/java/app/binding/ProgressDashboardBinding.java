/*
 * Binds the home screen's inflated view tree and exposes it under two sets of names. bind looks up
 * each id with findViewById and passes 35 views to the constructor in order. It then fills the
 * mutable home-named fields, mostly by copying references from the final fields and, for six views
 * that only the home names use, by direct lookups. Both sets point at the same view objects, so a
 * listener or text set through one name shows through the other. Nothing here checks for null, so
 * an id absent from the layout gives null fields rather than an exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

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

    // The home screen's own names for its views; bind() fills them and passes the same views to
    // the fields above that the home helpers read.
    public View addWater;
    public TextView addWaterText;
    public IkmWidgetAdView adsView;
    public IkmWidgetAdView adsView2;
    public BarChart barChartHome;
    public View caloriesCard;
    public TextView caloriesText;
    public View challengesCard;
    public CircularProgressIndicator circularProgressIndicator;
    public TextView circularSteps;
    public TextView dailyAverageTextHome;
    public View distanceCard;
    public TextView distanceText;
    public View editCard;
    public FrameLayout frameLayout;
    public FrameLayout frameLayout2;
    public LottieAnimationView imageView3;
    public TextView kilometersText;
    public ImageView moreIconToolbarHome;
    public ConstraintLayout pausePlayCard;
    public ConstraintLayout pausedCardHome;
    public TextView pausedTextHome;
    public ImageView playPauseButton;
    public TextView playPauseTxt;
    public TextView targetSteps;
    public TextView textView3;
    public TextView userMotivationText;
    public View walkingCard;
    public TextView walkingText;
    public TextView walkingTimeText;
    public View waterProgress;
    public RecyclerView waterRv;
    public TextView waterTextHome;

    /**
     * The 35 parameters follow the order in which bind passes them, not the field order. Many are
     * TextViews or ConstraintLayouts, so swapping two of them compiles and binds the wrong view.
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

    /** Binds the views of R.layout.fragment_home. */
    public static ProgressDashboardBinding bind(View view) {
        // The view must be the fragment_home root and a ConstraintLayout; otherwise this cast
        // throws ClassCastException before any lookup runs.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each findViewById result is inferred to its parameter's type, so a view of another class
        // throws ClassCastException here. Some ids feed two parameters, and each such pair holds
        // one object. more_icon_toolbar_home reaches both arrowImage and iconImage, and
        // content_layout_home both contentLayout and bodyLayout. daily_average_text_home reaches
        // both unitText and weeklyTxt, and walking_time_text both pointTxt and footerText2.
        ProgressDashboardBinding binding = new ProgressDashboardBinding(root,
                view.findViewById(R.id.more_icon_toolbar_home), view.findViewById(R.id.textView3),
                view.findViewById(R.id.ads_view), view.findViewById(R.id.ads_view2),
                view.findViewById(R.id.bar_chart_home), view.findViewById(R.id.challenges_card),
                view.findViewById(R.id.calories_text), view.findViewById(R.id.content_layout_home),
                view.findViewById(R.id.circular_progress_indicator), view.findViewById(R.id.target_steps),
                view.findViewById(R.id.kilometers_text), view.findViewById(R.id.daily_average_text_home),
                view.findViewById(R.id.progress_layout_home), view.findViewById(R.id.circular_steps),
                view.findViewById(R.id.stats_layout_home), view.findViewById(R.id.frame_layout),
                view.findViewById(R.id.frame_layout2), view.findViewById(R.id.imageView3),
                view.findViewById(R.id.distance_text), view.findViewById(R.id.more_icon_toolbar_home),
                view.findViewById(R.id.content_layout_home), view.findViewById(R.id.pause_play_card),
                view.findViewById(R.id.paused_text_home), view.findViewById(R.id.play_pause_button),
                view.findViewById(R.id.play_pause_txt), view.findViewById(R.id.user_motivation_text),
                view.findViewById(R.id.walking_time_text), view.findViewById(R.id.daily_average_text_home),
                view.findViewById(R.id.paused_card_home), view.findViewById(R.id.walking_text),
                view.findViewById(R.id.walking_time_text), view.findViewById(R.id.water_progress),
                view.findViewById(R.id.water_rv), view.findViewById(R.id.water_text_home));
        // addWater, addWaterText, caloriesCard, distanceCard, editCard and walkingCard have no
        // counterpart among the final fields, so they are looked up directly. Every other home
        // name copies a final field.
        binding.addWater = view.findViewById(R.id.add_water);
        binding.addWaterText = view.findViewById(R.id.add_water_text);
        // Copying runs after construction, so each home name refers to exactly the object its
        // final field holds. For example, adsView is the ads_view widget passed as adViewTop, and
        // adsView2 is ads_view2 via adViewBottom. These fields are not final, so reassigning one
        // later breaks the sharing and leaves the final field unchanged.
        binding.adsView = binding.adViewTop;
        binding.adsView2 = binding.adViewBottom;
        binding.barChartHome = binding.barChart;
        binding.caloriesCard = view.findViewById(R.id.calories_card);
        // caloriesText gets subtitleText, which bind filled from calories_text. caloriesCard, by
        // contrast, came from its own lookup above.
        binding.caloriesText = binding.subtitleText;
        binding.challengesCard = binding.cardLayout;
        binding.circularProgressIndicator = binding.progressIndicator;
        binding.circularSteps = binding.labelText;
        binding.dailyAverageTextHome = binding.unitText;
        binding.distanceCard = view.findViewById(R.id.distance_card);
        binding.distanceText = binding.detailText;
        binding.editCard = view.findViewById(R.id.edit_card);
        binding.frameLayout = binding.frameTop;
        binding.frameLayout2 = binding.frameBottom;
        binding.imageView3 = binding.lottieView;
        binding.kilometersText = binding.valueText;
        binding.moreIconToolbarHome = binding.arrowImage;
        // pausePlayCard and pausedCardHome keep the ConstraintLayout type of row1Layout and
        // row2Layout. Home names typed View, such as waterProgress, accept any view.
        binding.pausePlayCard = binding.row1Layout;
        binding.pausedCardHome = binding.row2Layout;
        binding.pausedTextHome = binding.statusText;
        binding.playPauseButton = binding.badgeImage;
        binding.playPauseTxt = binding.hintText;
        binding.targetSteps = binding.percentTxt;
        binding.textView3 = binding.titleText;
        binding.userMotivationText = binding.infoTxt;
        binding.walkingCard = view.findViewById(R.id.walking_card);
        binding.walkingText = binding.footerText1;
        binding.walkingTimeText = binding.pointTxt;
        binding.waterProgress = binding.listLayout;
        binding.waterRv = binding.recyclerView;
        binding.waterTextHome = binding.emptyText;
        // Every home-named field is assigned above, though any of them is null if its id is
        // missing from the layout.
        return binding;
    }
}
