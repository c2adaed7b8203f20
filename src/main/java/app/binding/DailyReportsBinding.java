/*
 * Holds typed views of the daily reports layout in final fields, built either by inflate, which
 * resolves sixteen ids through require, or by the second constructor from views looked up
 * elsewhere. The constructors fill different subsets: the first leaves mostActiveTxtDesc and
 * scrollBtn null and the second leaves hourText and sheetButton null, so code reading those four
 * must check for null. Unlike the other bindings it does not implement ViewBinding, and root is
 * read as a plain field.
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
 * Typed references to the views of the daily reports tab (BottomSheetFragment and its chart and
 * totals updater), filled once by inflate and never reassigned.
 */
public final class DailyReportsBinding {
    public final ConstraintLayout root;
    /**
     * Only referenced; nothing in this class loads or shows content in it.
     */
    public final IkmWidgetAdView adsView;
    public final TextView avgCountTxt;
    public final BarChart barChartReportsDaily;
    public final TextView caloriesTxt;
    public final TextView dateText;
    public final TextView distanceTxt;
    public final FrameLayout frameLayout;
    public final ImageView runSmallIvReports;
    /**
     * Null when the second constructor built the instance.
     */
    public final TextView hourText;
    public final Button sheetButton;
    public final TextView stepsTxt;
    public final TextView timeTxt;
    public final TextView totalCountTxt;
    public final ConstraintLayout weightBmiClReportsWeekly;
    public final TextView textViewChoice;
    /**
     * Null when the first constructor built the instance, which includes every instance from
     * inflate.
     */
    public final TextView mostActiveTxtDesc;
    public final ImageView scrollBtn;

    /**
     * Most parameters share the TextView type, so swapped arguments compile and silently bind the
     * wrong views; dateText is the sixth argument here but textViewDate is the thirteenth in the
     * other constructor.
     */
    public DailyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView avgCountTxt, BarChart barChartReportsDaily, TextView caloriesTxt, TextView dateText, TextView distanceTxt, FrameLayout frameLayout, ImageView runSmallIvReports, TextView hourText, Button sheetButton, TextView stepsTxt, TextView timeTxt, TextView totalCountTxt, ConstraintLayout weightBmiClReportsWeekly, TextView textViewChoice) {
        this.root = root;
        this.adsView = adsView;
        this.avgCountTxt = avgCountTxt;
        this.barChartReportsDaily = barChartReportsDaily;
        this.caloriesTxt = caloriesTxt;
        this.dateText = dateText;
        this.distanceTxt = distanceTxt;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIvReports;
        this.hourText = hourText;
        this.sheetButton = sheetButton;
        this.stepsTxt = stepsTxt;
        this.timeTxt = timeTxt;
        this.totalCountTxt = totalCountTxt;
        this.weightBmiClReportsWeekly = weightBmiClReportsWeekly;
        this.textViewChoice = textViewChoice;
        this.mostActiveTxtDesc = null;
        this.scrollBtn = null;
    }

    /**
     * The page's form that ReportsViewFactory (the merged lazies of its fragment) builds, over the views
     * that it looks up; the views it does not hold stay null.
     */
    public DailyReportsBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView avgCount, BarChart barChart, TextView calories, TextView distance, FrameLayout frameLayout, TextView mostActiveTxtDesc, ImageView runSmallIv, ImageView scrollBtn, TextView steps, TextView textViewChoice, TextView textViewDate, TextView time, TextView totalCount, ConstraintLayout weightBmiCl) {
        this.root = root;
        this.adsView = adsView;
        this.avgCountTxt = avgCount;
        this.barChartReportsDaily = barChart;
        this.caloriesTxt = calories;
        this.dateText = textViewDate;
        this.distanceTxt = distance;
        this.frameLayout = frameLayout;
        this.runSmallIvReports = runSmallIv;
        // This form has no parameter for these two, so they are left null.
        this.hourText = null;
        this.sheetButton = null;
        this.stepsTxt = steps;
        this.timeTxt = time;
        this.totalCountTxt = totalCount;
        this.weightBmiClReportsWeekly = weightBmiCl;
        this.textViewChoice = textViewChoice;
        this.mostActiveTxtDesc = mostActiveTxtDesc;
        this.scrollBtn = scrollBtn;
    }

    /**
     * Inflates the daily tab without a parent and binds each required view, or throws naming the
     * first one that is absent.
     */
    public static DailyReportsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until it is
        // added; the root must be a ConstraintLayout for the cast below.
        View find = inflater.inflate(R.layout.daily_reports, null, false);
        // Java evaluates arguments left to right, so require runs in this listed order and the
        // exception names the first missing id; a present view of the wrong class fails its cast
        // with ClassCastException instead.
        return new DailyReportsBinding((ConstraintLayout) find,
                (IkmWidgetAdView) require(R.id.ads_view, find),
                (TextView) require(R.id.avg_count_txt, find),
                (BarChart) require(R.id.bar_chart_reports_daily, find),
                (TextView) require(R.id.calories_txt, find),
                (TextView) require(R.id.date_text, find),
                (TextView) require(R.id.distance_txt, find),
                (FrameLayout) require(R.id.frame_layout, find),
                (ImageView) require(R.id.run_small_iv_reports, find),
                (TextView) require(R.id.hour_text, find),
                (Button) require(R.id.sheet_button, find),
                (TextView) require(R.id.steps_txt, find),
                (TextView) require(R.id.time_txt, find),
                (TextView) require(R.id.total_count_txt, find),
                (ConstraintLayout) require(R.id.weight_bmi_cl_reports_weekly, find),
                (TextView) require(R.id.textView_choice, find));
    }

    /**
     * Turns a null lookup into a NullPointerException whose message ends with the id's resource
     * name in package:type/entry form.
     */
    private static View require(int id, View root) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
