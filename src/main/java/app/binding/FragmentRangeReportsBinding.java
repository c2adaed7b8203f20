/*
 * Binds the range reports layout into one object. Its final fields hold the tab's chart, labels
 * and ad slot, and its seven open fields hold the totals labels. Inflate builds the tree with no
 * parent and looks up each id through require. It passes the fourteen views it finds to the
 * constructor, and only then fills the seven totals fields, so every binding it returns has all
 * twenty-one references set. Require turns a lookup that comes back null into a
 * NullPointerException that carries the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.github.mikephil.charting.charts.BarChart;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

/**
 * Typed references to the views of the range reports tab (RangeReportsFragment), filled once by
 * inflate and never reassigned.
 */
public final class FragmentRangeReportsBinding {
    /**
     * Inflate casts the inflated root to this type, so range_reports must have a ConstraintLayout
     * at its top, or inflate throws ClassCastException before any lookup.
     */
    public final ConstraintLayout root;
    public final IkmWidgetAdView adsView;
    public final BarChart barChartBoardRange;
    public final ImageView calendarIcon;
    public final FrameLayout frameLayout;
    public final ConstraintLayout layoutRangeReports;
    public final ImageView runSmallIvReports;
    public final TextView textViewChoice;
    public final TextView txtDateRangeReports;
    public final TextView txtKmAndCal;
    public final TextView txtOverview;
    public final TextView txtRangeReports;
    public final TextView txtStepCount;
    public final ConstraintLayout weightBmiClReportsWeekly;
    // The totals that StepsLoader's form of the page writes (hidden in range_reports).
    public TextView stepsText;
    public TextView distanceText;
    public TextView caloriesText;
    public TextView timeText;
    public TextView dateRangeText;
    public TextView valueText;
    public TextView averageText;

    /**
     * Arguments are positional and many share a type, so passing two TextViews in swapped order
     * compiles but binds the wrong labels.
     */
    public FragmentRangeReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, BarChart barChartBoardRange, ImageView calendarIcon, FrameLayout frameLayout, ConstraintLayout layoutRangeReports, ImageView runSmallIvReports, TextView textViewChoice, TextView txtDateRangeReports, TextView txtKmAndCal, TextView txtOverview, TextView txtRangeReports, TextView txtStepCount, ConstraintLayout weightBmiClReportsWeekly) {
        this.root = root;
        this.adsView = adsView;
        this.barChartBoardRange = barChartBoardRange;
        this.calendarIcon = calendarIcon;
        this.frameLayout = frameLayout;
        this.layoutRangeReports = layoutRangeReports;
        this.runSmallIvReports = runSmallIvReports;
        this.textViewChoice = textViewChoice;
        this.txtDateRangeReports = txtDateRangeReports;
        this.txtKmAndCal = txtKmAndCal;
        this.txtOverview = txtOverview;
        this.txtRangeReports = txtRangeReports;
        this.txtStepCount = txtStepCount;
        this.weightBmiClReportsWeekly = weightBmiClReportsWeekly;
    }

    /**
     * Inflates the range tab without a parent and binds each required view, or throws naming the
     * first one that is absent.
     */
    public static FragmentRangeReportsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not turned into layout params
        // here; whatever later adds the root to a parent supplies them.
        View find = inflater.inflate(R.layout.range_reports, null, false);
        // Java evaluates these arguments left to right, so when several ids are absent the
        // exception names the first one in this list. A view of the wrong class fails its cast
        // with ClassCastException instead.
        FragmentRangeReportsBinding binding = new FragmentRangeReportsBinding((ConstraintLayout) find,
                (IkmWidgetAdView) require(R.id.ads_view, find),
                (BarChart) require(R.id.bar_chart_board_range, find),
                (ImageView) require(R.id.calendar_icon, find),
                (FrameLayout) require(R.id.frame_layout, find),
                (ConstraintLayout) require(R.id.layout_range_reports, find),
                (ImageView) require(R.id.run_small_iv_reports, find),
                (TextView) require(R.id.textView_choice, find),
                (TextView) require(R.id.txt_date_range_reports, find),
                (TextView) require(R.id.txt_km_and_cal, find),
                (TextView) require(R.id.txt_overview, find),
                (TextView) require(R.id.txt_range_reports, find),
                (TextView) require(R.id.txt_step_count, find),
                (ConstraintLayout) require(R.id.weight_bmi_cl_reports_weekly, find));
        // These are looked up only after the fourteen views above, so a missing totals label is
        // reported only once all of those were found. The binding built above is dropped when one
        // of these throws.
        binding.stepsText = (TextView) require(R.id.steps_text, find);
        binding.distanceText = (TextView) require(R.id.distance_text, find);
        binding.caloriesText = (TextView) require(R.id.calories_text, find);
        binding.timeText = (TextView) require(R.id.time_text, find);
        binding.dateRangeText = (TextView) require(R.id.date_range_text, find);
        binding.valueText = (TextView) require(R.id.value_text, find);
        binding.averageText = (TextView) require(R.id.average_text, find);
        return binding;
    }

    /**
     * Returns whatever ViewFinder finds under root for this id. getResourceName turns the number
     * into the package name followed by :id/ and the entry, so a missing calendar_icon gives a
     * message ending in id/calendar_icon.
     */
    private static View require(int id, View root) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
