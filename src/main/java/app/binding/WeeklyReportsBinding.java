/*
 * Binds the weekly reports layout in two shapes that share one set of final fields. inflate finds
 * every view through require and uses the first constructor, which leaves the most-active
 * description and scroll button null. The second constructor takes a different set of views and
 * leaves the scroll view, share button, time range and weekly tab null instead. Code reading a
 * field must therefore know which constructor built the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.github.mikephil.charting.charts.BarChart;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

/**
 * Typed references to the views of the weekly reports tab (WeeklyReportsFragment and its chart and
 * totals loaders), filled once by inflate and never reassigned.
 */
public final class WeeklyReportsBinding {
    public final ConstraintLayout root;
    public final IkmWidgetAdView adsView;
    public final TextView avgCountTxtReportsWeekly;
    public final BarChart barChartReportsWeekly;
    public final TextView caloriesTxtReportsWeekly;
    public final TextView distanceTxtReportsWeekly;
    public final FrameLayout frameLayout;
    public final ImageView runSmallIvReports;
    public final ScrollView scrollView;
    public final Button shareButton;
    public final TextView stepsTxtReportsWeekly;
    public final TextView textViewDate;
    public final TextView timeTxtReportsWeekly;
    public final TextView totalCountTxtReportsWeekly;
    public final TextView tvTimeRange;
    public final TextView weeklyTab;
    public final ConstraintLayout weightBmiClReportsWeekly;
    public final TextView textViewChoice;
    /**
     * Set only by the second constructor, so these are null in any binding that comes from
     * inflate.
     */
    public final TextView mostActiveTxtDescReportsWeekly;
    public final ImageView scrollBtnReportsWeekly;

    /**
     * This is the full form that inflate uses. inflate must match its parameters argument for
     * argument, because many share the TextView type and a swap would still compile.
     */
    public WeeklyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView avgCountTxtReportsWeekly, BarChart barChartReportsWeekly, TextView caloriesTxtReportsWeekly, TextView distanceTxtReportsWeekly, FrameLayout frameLayout, ImageView runSmallIvReports, ScrollView scrollView, Button shareButton, TextView stepsTxtReportsWeekly, TextView textViewDate, TextView timeTxtReportsWeekly, TextView totalCountTxtReportsWeekly, TextView tvTimeRange, TextView weeklyTab, ConstraintLayout weightBmiClReportsWeekly, TextView textViewChoice) {
        this.root = root;
        this.adsView = adsView;
        this.avgCountTxtReportsWeekly = avgCountTxtReportsWeekly;
        this.barChartReportsWeekly = barChartReportsWeekly;
        this.caloriesTxtReportsWeekly = caloriesTxtReportsWeekly;
        this.distanceTxtReportsWeekly = distanceTxtReportsWeekly;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIvReports;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.stepsTxtReportsWeekly = stepsTxtReportsWeekly;
        this.textViewDate = textViewDate;
        this.timeTxtReportsWeekly = timeTxtReportsWeekly;
        this.totalCountTxtReportsWeekly = totalCountTxtReportsWeekly;
        this.tvTimeRange = tvTimeRange;
        this.weeklyTab = weeklyTab;
        this.weightBmiClReportsWeekly = weightBmiClReportsWeekly;
        this.textViewChoice = textViewChoice;
        // inflate never looks these two views up, so this form always leaves them null.
        this.mostActiveTxtDescReportsWeekly = null;
        this.scrollBtnReportsWeekly = null;
    }

    /**
     * The page's form that WeeklyReportsFactory (the merged lazies of its fragment) builds, over the views
     * that it looks up; the views it does not hold stay null.
     */
    public WeeklyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView avgCount, BarChart barChart, TextView calories, TextView distance, FrameLayout frameLayout, TextView mostActiveTxtDesc, ImageView runSmallIv, ImageView scrollBtn, TextView steps, TextView textViewChoice, TextView textViewDate, TextView time, TextView totalCount, ConstraintLayout weightBmiCl) {
        // The parameter order differs from the other constructor: mostActiveTxtDesc, runSmallIv
        // and scrollBtn sit among the shared fields, and textViewChoice comes before textViewDate.
        this.root = root;
        this.adsView = adsView;
        this.avgCountTxtReportsWeekly = avgCount;
        this.barChartReportsWeekly = barChart;
        this.caloriesTxtReportsWeekly = calories;
        this.distanceTxtReportsWeekly = distance;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIv;
        // This form does not receive these views, so any code that uses them needs a binding built
        // by inflate.
        this.scrollView = null;
        this.shareButton = null;
        this.stepsTxtReportsWeekly = steps;
        this.textViewDate = textViewDate;
        this.timeTxtReportsWeekly = time;
        this.totalCountTxtReportsWeekly = totalCount;
        this.tvTimeRange = null;
        this.weeklyTab = null;
        this.weightBmiClReportsWeekly = weightBmiCl;
        this.textViewChoice = textViewChoice;
        this.mostActiveTxtDescReportsWeekly = mostActiveTxtDesc;
        this.scrollBtnReportsWeekly = scrollBtn;
    }

    /**
     * Inflates the weekly tab without a parent and binds each required view, or throws naming the
     * first one that is absent.
     */
    public static WeeklyReportsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's top element, so
        // the ConstraintLayout cast below applies to it.
        View find = inflater.inflate(R.layout.weekly_reports, null, false);
        // Each require result is cast to its parameter type, so a view of the wrong class throws
        // ClassCastException, and a missing one throws from require first. Java evaluates
        // arguments left to right, so the first missing ID in this list is the one reported.
        return new WeeklyReportsBinding((ConstraintLayout) find,
                (IkmWidgetAdView) require(R.id.ads_view, find),
                (TextView) require(R.id.avg_count_txt_reports_weekly, find),
                (BarChart) require(R.id.bar_chart_reports_weekly, find),
                (TextView) require(R.id.calories_txt_reports_weekly, find),
                (TextView) require(R.id.distance_txt_reports_weekly, find),
                (FrameLayout) require(R.id.frame_layout, find),
                (ImageView) require(R.id.run_small_iv_reports, find),
                (ScrollView) require(R.id.scroll_view, find),
                (Button) require(R.id.share_button, find),
                (TextView) require(R.id.steps_txt_reports_weekly, find),
                (TextView) require(R.id.text_view_date, find),
                (TextView) require(R.id.time_txt_reports_weekly, find),
                (TextView) require(R.id.total_count_txt_reports_weekly, find),
                (TextView) require(R.id.tv_time_range, find),
                (TextView) require(R.id.weekly_tab, find),
                (ConstraintLayout) require(R.id.weight_bmi_cl_reports_weekly, find),
                (TextView) require(R.id.textView_choice, find));
    }

    /**
     * Returns the found view, or throws a NullPointerException whose message carries the name from
     * getResourceName, so a bad layout fails at inflate instead of later as a null field.
     */
    private static View require(int id, View root) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
