/*
 * Gives one type to two forms of the monthly reports page. Inflate binds the monthly_reports
 * layout through the first constructor, and the second constructor maps views found elsewhere onto
 * the same fields. Each form leaves a different pair of fields null, so code that reads
 * dateRangeBtn, textActiveHours, mostActiveTxtDesc or scrollBtn must check for null first. Require
 * does the lookups and throws NullPointerException, with the id's resource name, for the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.github.mikephil.charting.charts.BarChart;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

/**
 * Typed references to the views of the monthly reports tab (MonthlyReportsFragment and its chart
 * and totals updater), filled once by inflate and never reassigned.
 */
public final class MonthlyReportsBinding {
    /**
     * Inflate casts the inflated root to this type before any lookup runs.
     */
    public final ConstraintLayout root;
    public final IkmWidgetAdView adsView;
    public final BarChart barChartReportsMonthly;
    public final Button dateRangeBtn;
    public final TextView dateRangeTv;
    public final FrameLayout frameLayout;
    public final ImageView runSmallIvReports;
    public final TextView textActiveHours;
    public final TextView textAverage;
    public final TextView textTotal;
    public final TextView textTotalCalories;
    public final TextView textTotalDistance;
    public final TextView textTotalSteps;
    public final TextView textTotalTime;
    public final ConstraintLayout weightBmiClReportsWeekly;
    public final TextView textViewChoice;
    /**
     * Null in any binding made by the first constructor, which includes every binding from
     * inflate.
     */
    public final TextView mostActiveTxtDesc;
    /**
     * Like mostActiveTxtDesc, this is set only by the second constructor.
     */
    public final ImageView scrollBtn;

    /**
     * The two overloads differ in their third parameter, a BarChart here and a TextView in the
     * other. That parameter decides which field mapping a call gets.
     */
    public MonthlyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, BarChart barChartReportsMonthly, Button dateRangeBtn, TextView dateRangeTv, FrameLayout frameLayout, ImageView runSmallIvReports, TextView textActiveHours, TextView textAverage, TextView textTotal, TextView textTotalCalories, TextView textTotalDistance, TextView textTotalSteps, TextView textTotalTime, ConstraintLayout weightBmiClReportsWeekly, TextView textViewChoice) {
        this.root = root;
        this.adsView = adsView;
        this.barChartReportsMonthly = barChartReportsMonthly;
        this.dateRangeBtn = dateRangeBtn;
        this.dateRangeTv = dateRangeTv;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIvReports;
        this.textActiveHours = textActiveHours;
        this.textAverage = textAverage;
        this.textTotal = textTotal;
        this.textTotalCalories = textTotalCalories;
        this.textTotalDistance = textTotalDistance;
        this.textTotalSteps = textTotalSteps;
        this.textTotalTime = textTotalTime;
        this.weightBmiClReportsWeekly = weightBmiClReportsWeekly;
        this.textViewChoice = textViewChoice;
        // Inflate looks up no view for these two, so this form always leaves them null.
        this.mostActiveTxtDesc = null;
        this.scrollBtn = null;
    }

    /**
     * The page's form that ReportsFragmentInitializer (the merged lazies of its fragment) builds, over the views
     * that it looks up; the views it does not hold stay null.
     */
    public MonthlyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView avgCount, BarChart barChart, TextView calories, TextView distance, FrameLayout frameLayout, TextView mostActiveTxtDesc, ImageView runSmallIv, ImageView scrollBtn, TextView steps, TextView textViewChoice, TextView textViewDate, TextView time, TextView totalCount, ConstraintLayout weightBmiCl) {
        this.root = root;
        this.adsView = adsView;
        this.barChartReportsMonthly = barChart;
        // The second form has no button or active hours label to pass, so these two stay null.
        this.dateRangeBtn = null;
        // Parameter names differ from field names here: textViewDate goes to dateRangeTv, avgCount
        // to textAverage and totalCount to textTotal.
        this.dateRangeTv = textViewDate;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIv;
        this.textActiveHours = null;
        this.textAverage = avgCount;
        this.textTotal = totalCount;
        this.textTotalCalories = calories;
        this.textTotalDistance = distance;
        this.textTotalSteps = steps;
        this.textTotalTime = time;
        this.weightBmiClReportsWeekly = weightBmiCl;
        this.textViewChoice = textViewChoice;
        this.mostActiveTxtDesc = mostActiveTxtDesc;
        this.scrollBtn = scrollBtn;
    }

    /**
     * Inflates the monthly tab without a parent and binds each required view, or throws naming the
     * first one that is absent.
     */
    public static MonthlyReportsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from XML are not created until
        // the root is added to one.
        View find = inflater.inflate(R.layout.monthly_reports, null, false);
        // Arguments are evaluated left to right, so the first absent id in this list is the one
        // named. A view of the wrong class fails its cast with ClassCastException instead.
        return new MonthlyReportsBinding((ConstraintLayout) find,
                (IkmWidgetAdView) require(R.id.ads_view, find),
                (BarChart) require(R.id.bar_chart_reports_monthly, find),
                (Button) require(R.id.date_range_btn, find),
                (TextView) require(R.id.date_range_tv, find),
                (FrameLayout) require(R.id.frame_layout, find),
                (ImageView) require(R.id.run_small_iv_reports, find),
                (TextView) require(R.id.text_active_hours, find),
                (TextView) require(R.id.text_average, find),
                (TextView) require(R.id.text_total, find),
                (TextView) require(R.id.text_total_calories, find),
                (TextView) require(R.id.text_total_distance, find),
                (TextView) require(R.id.text_total_steps, find),
                (TextView) require(R.id.text_total_time, find),
                (ConstraintLayout) require(R.id.weight_bmi_cl_reports_weekly, find),
                (TextView) require(R.id.textView_choice, find));
    }

    /**
     * Returns ViewFinder's result, or throws NullPointerException with a message ending in the
     * id's name, such as id/text_total_steps.
     */
    private static View require(int id, View root) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
