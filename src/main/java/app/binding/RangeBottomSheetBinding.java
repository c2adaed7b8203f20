/*
 * Inflates a bottom sheet for choosing a date range, with start and end day, month and time fields
 * plus save and cancel buttons, and exposes the views it needs through final fields. It checks the
 * views in a fixed chain of nested lookups. Before each lookup it stores the id it is about to
 * search for in i, so a null result drops control out of the nest to one exception that names that
 * id. Arrows, labels and several inner containers are required to exist but are not stored. The
 * last five ids are checked in a loop instead of by nesting, under the same rule that the first
 * missing one is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

import app.views.ViewFinder;

public final class RangeBottomSheetBinding {
    /**
     * The inflated sheet itself, cast from the layout root.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout amPmBs;
    public final MaterialButton cancelButtonTimeBs;
    public final ConstraintLayout end2TimeClBs;
    public final ConstraintLayout endAmPmBs;

    /**
     * Declared as AppCompatEditText, while startDayRange uses the plain EditText type, so the cast
     * in inflate differs between the two.
     */
    public final AppCompatEditText endDayRange;
    public final TextView endMonthRange;
    public final TextView endTmAmPmBs;
    public final MaterialButton saveButtonTimeBs;
    public final ConstraintLayout start2TimeClBs;
    public final EditText startDayRange;
    public final TextView startMonthRange;
    public final TextView startTimeAmPmBs;
    public final TextView weekDaysTxtBs;
    // Read by the range reports page (RangeReportsFragment), which only logs their clicks.
    public final TextView txtMonth;
    public final ConstraintLayout layoutOctSeptReports;
    public final ConstraintLayout layoutNovOctReports;
    public final ConstraintLayout layoutDec2422Reports;
    public final ConstraintLayout layoutJan3121Reports;

    /**
     * Stores the 19 arguments unchanged and checks none for null. The order must match the call in
     * inflate, because several neighbouring parameters share a type and a swap would not fail to
     * compile.
     */
    public RangeBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout amPmBs, MaterialButton cancelButtonTimeBs, ConstraintLayout end2TimeClBs, ConstraintLayout endAmPmBs,
            AppCompatEditText endDayRange, TextView endMonthRange, TextView endTmAmPmBs, MaterialButton saveButtonTimeBs, ConstraintLayout start2TimeClBs, EditText startDayRange,
            TextView startMonthRange, TextView startTimeAmPmBs, TextView weekDaysTxtBs, TextView txtMonth,
            ConstraintLayout layoutOctSeptReports, ConstraintLayout layoutNovOctReports, ConstraintLayout layoutDec2422Reports, ConstraintLayout layoutJan3121Reports) {
        this.rootView = rootView;
        this.amPmBs = amPmBs;
        this.cancelButtonTimeBs = cancelButtonTimeBs;
        this.end2TimeClBs = end2TimeClBs;
        this.endAmPmBs = endAmPmBs;
        this.endDayRange = endDayRange;
        this.endMonthRange = endMonthRange;
        this.endTmAmPmBs = endTmAmPmBs;
        this.saveButtonTimeBs = saveButtonTimeBs;
        this.start2TimeClBs = start2TimeClBs;
        this.startDayRange = startDayRange;
        this.startMonthRange = startMonthRange;
        this.startTimeAmPmBs = startTimeAmPmBs;
        this.weekDaysTxtBs = weekDaysTxtBs;
        this.txtMonth = txtMonth;
        this.layoutOctSeptReports = layoutOctSeptReports;
        this.layoutNovOctReports = layoutNovOctReports;
        this.layoutDec2422Reports = layoutDec2422Reports;
        this.layoutJan3121Reports = layoutJan3121Reports;
    }

    public static RangeBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller provides the container when
        // showing the sheet.
        View inflate = layoutInflater.inflate(R.layout.range_btm_sheet, null, false);
        // i tracks the id under test at every step; it is the only input to the exception message
        // at the end.
        int i = R.id.am_pm_bs;
        ConstraintLayout amPmBs = (ConstraintLayout) ViewFinder.findChildView(R.id.am_pm_bs, inflate);
        if (amPmBs != null) {
            // The four arrow images are checked one after another and then discarded; any missing
            // one aborts with its own id.
            i = R.id.arrow_down_end_month;
            if ((ImageView) ViewFinder.findChildView(R.id.arrow_down_end_month, inflate) != null) {
                i = R.id.arrow_down_end_year;
                if ((ImageView) ViewFinder.findChildView(R.id.arrow_down_end_year, inflate) != null) {
                    i = R.id.arrow_down_start_month;
                    if ((ImageView) ViewFinder.findChildView(R.id.arrow_down_start_month, inflate) != null) {
                        i = R.id.arrow_down_start_year;
                        if ((ImageView) ViewFinder.findChildView(R.id.arrow_down_start_year, inflate) != null) {
                            // bs_range_cl and change_time_bs below are required containers that
                            // the binding does not keep.
                            i = R.id.bs_range_cl;
                            if ((ConstraintLayout) ViewFinder.findChildView(R.id.bs_range_cl, inflate) != null) {
                                i = R.id.cancel_button_time_bs;
                                MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildView(R.id.cancel_button_time_bs, inflate);
                                if (cancelButton != null) {
                                    i = R.id.change_time_bs;
                                    if ((ConstraintLayout) ViewFinder.findChildView(R.id.change_time_bs, inflate) != null) {
                                        i = R.id.end2_time_cl_bs;
                                        ConstraintLayout end2TimeCl = (ConstraintLayout) ViewFinder.findChildView(R.id.end2_time_cl_bs, inflate);
                                        if (end2TimeCl != null) {
                                            i = R.id.end_am_pm_bs;
                                            ConstraintLayout endAmPm = (ConstraintLayout) ViewFinder.findChildView(R.id.end_am_pm_bs, inflate);
                                            if (endAmPm != null) {
                                                i = R.id.end_day_range;
                                                AppCompatEditText endDay = (AppCompatEditText) ViewFinder.findChildView(R.id.end_day_range, inflate);
                                                if (endDay != null) {
                                                    i = R.id.end_month_range;
                                                    TextView endMonth = (TextView) ViewFinder.findChildView(R.id.end_month_range, inflate);
                                                    if (endMonth != null) {
                                                        // end_time_cl_bs must exist but is not stored; the
                                                        // stored end container is end2_time_cl_bs found
                                                        // above.
                                                        i = R.id.end_time_cl_bs;
                                                        if ((ConstraintLayout) ViewFinder.findChildView(R.id.end_time_cl_bs, inflate) != null) {
                                                            i = R.id.end_tm_am_pm_bs;
                                                            TextView endTmAmPm = (TextView) ViewFinder.findChildView(R.id.end_tm_am_pm_bs, inflate);
                                                            if (endTmAmPm != null) {
                                                                // from_txt_time_bs is a required label that is not
                                                                // stored, as are select_range_txt_bs and
                                                                // to_txt_time_bs further down.
                                                                i = R.id.from_txt_time_bs;
                                                                if ((TextView) ViewFinder.findChildView(R.id.from_txt_time_bs, inflate) != null) {
                                                                    i = R.id.save_button_time_bs;
                                                                    MaterialButton saveButton = (MaterialButton) ViewFinder.findChildView(R.id.save_button_time_bs, inflate);
                                                                    if (saveButton != null) {
                                                                        i = R.id.select_range_txt_bs;
                                                                        if ((TextView) ViewFinder.findChildView(R.id.select_range_txt_bs, inflate) != null) {
                                                                            i = R.id.start2_time_cl_bs;
                                                                            ConstraintLayout start2TimeCl = (ConstraintLayout) ViewFinder.findChildView(R.id.start2_time_cl_bs, inflate);
                                                                            if (start2TimeCl != null) {
                                                                                i = R.id.start_day_range;
                                                                                EditText startDay = (EditText) ViewFinder.findChildView(R.id.start_day_range, inflate);
                                                                                if (startDay != null) {
                                                                                    i = R.id.start_month_range;
                                                                                    TextView startMonth = (TextView) ViewFinder.findChildView(R.id.start_month_range, inflate);
                                                                                    if (startMonth != null) {
                                                                                        i = R.id.start_time_am_pm_bs;
                                                                                        TextView startTimeAmPm = (TextView) ViewFinder.findChildView(R.id.start_time_am_pm_bs, inflate);
                                                                                        if (startTimeAmPm != null) {
                                                                                            // start_time_cl_bs is checked only; the stored start
                                                                                            // container is start2_time_cl_bs.
                                                                                            i = R.id.start_time_cl_bs;
                                                                                            if ((ConstraintLayout) ViewFinder.findChildView(R.id.start_time_cl_bs, inflate) != null) {
                                                                                                i = R.id.to_txt_time_bs;
                                                                                                if ((TextView) ViewFinder.findChildView(R.id.to_txt_time_bs, inflate) != null) {
                                                                                                    // weekDays is not null-checked by nesting like the
                                                                                                    // others; instead its check is folded into the loop
                                                                                                    // condition and the final test. If it is null the
                                                                                                    // loop never runs, i stays at week_days_txt_bs,
                                                                                                    // pageViews[4] stays null, and the exception names
                                                                                                    // week_days_txt_bs.
                                                                                                    i = R.id.week_days_txt_bs;
                                                                                                    TextView weekDays = (TextView) ViewFinder.findChildView(R.id.week_days_txt_bs, inflate);
                                                                                                    // The order of these ids matches the order of the
                                                                                                    // last five constructor parameters and the indexes
                                                                                                    // read when building the binding: 0 is the month
                                                                                                    // text and 1 to 4 are the four report layouts.
                                                                                                    int[] pageViewIds = {R.id.txt_month, R.id.layout_oct_sept_reports, R.id.layout_nov_oct_reports, R.id.layout_dec2422_reports, R.id.layout_jan3121_reports};
                                                                                                    View[] pageViews = new View[pageViewIds.length];
                                                                                                    // k == 0 always tries the first id; each later step
                                                                                                    // runs only if the previous lookup succeeded.
                                                                                                    // Example: if txt_month and layout_oct_sept_reports
                                                                                                    // are found but layout_nov_oct_reports is missing, k
                                                                                                    // = 2 records that id in i and gets null, and at k =
                                                                                                    // 3 the loop stops, leaving i on
                                                                                                    // layout_nov_oct_reports.
                                                                                                    for (int k = 0; weekDays != null && k < pageViewIds.length && (k == 0 || pageViews[k - 1] != null); k++) {
                                                                                                        // i is set before the lookup so that a failure here
                                                                                                        // is reported under the id that was actually
                                                                                                        // searched for.
                                                                                                        i = pageViewIds[k];
                                                                                                        pageViews[k] = ViewFinder.findChildView(i, inflate);
                                                                                                    }
                                                                                                    // Testing only the last slot is enough, because
                                                                                                    // index 4 is reached only after indexes 0 to 3 were
                                                                                                    // all found; a null there means some id in the
                                                                                                    // chain, or weekDays itself, was missing.
                                                                                                    if (weekDays != null && pageViews[pageViewIds.length - 1] != null) {
                                                                                                        // The loop results are cast back to their declared
                                                                                                        // types by index; a view of another type under one
                                                                                                        // of these ids raises ClassCastException instead of
                                                                                                        // the missing-view exception.
                                                                                                        return new RangeBottomSheetBinding((ConstraintLayout) inflate, amPmBs,
                                                                                                                cancelButton, end2TimeCl, endAmPm, endDay, endMonth,
                                                                                                                endTmAmPm, saveButton, start2TimeCl, startDay, startMonth,
                                                                                                                startTimeAmPm, weekDays, (TextView) pageViews[0], (ConstraintLayout) pageViews[1],
                                                                                                                (ConstraintLayout) pageViews[2], (ConstraintLayout) pageViews[3], (ConstraintLayout) pageViews[4]);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check above failed, including the loop; the message names the
        // resource of the id left in i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
