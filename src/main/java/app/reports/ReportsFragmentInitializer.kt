package app.reports

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.MonthlyReportsBinding
import app.binding.ReportsSheetBinding
import app.repository.ContextDialogView
import app.views.ViewLookup
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda shared by the monthly reports fragment; [selector] picks what it creates or does.
 */
class ReportsFragmentInitializer(
    val fragment: MonthlyReportsFragment,
    val selector: Int
): Lambda<Any?>(0), Function0<Any?>{
    /**
     * Runs the one action chosen by selector and returns its result as Any?, so each caller must
     * cast it to the type its selector produces: 0 gives a MonthlyReportsBinding, 1 a
     * ReportsSheetBinding, 2 a BottomSheetDialog, 3 Unit after navigating, and any other value a
     * ContextDialogView. The class extends Lambda with arity 0 and implements Function0, so an
     * instance can be passed wherever a no-argument function returning Any? is expected. Every
     * branch except 1 calls requireActivity, requireContext or activity, so the fragment must be
     * attached when this runs.
     */
    override fun invoke(): Any? {
        // Every branch ends in a return or a throw, so one call performs exactly one action.
        // Negative selectors and any value above 3 all go to the else branch.
        when(selector) {
            // Selector 0 builds the monthly reports binding by hand. It inflates the layout, then
            // looks up 38 child IDs one after another in a fixed nested order, and constructs the
            // binding only when every lookup has found a view.
            0 -> {
                // A null root with attachToRoot false returns the layout's own root view,
                // unattached to any parent, so the caller decides where it goes. The activity's
                // inflater is used, so requireActivity throws IllegalStateException if the
                // fragment is not attached at this point.
                val view = fragment.requireActivity().layoutInflater.inflate(R.layout.fragment_monthly_reports, null, false)
                // Holds the ID of the view being looked up, reported if it is missing
                var id = R.id.active_txt_desc_reports_weekly
                // Each lookup must return non-null before the next one runs. The cast to TextView?
                // lets a missing view through as null, but it still throws ClassCastException if a
                // view with this ID exists and is not a TextView. Because the chain stops at the
                // first null, only the earliest missing ID in this order is reported. For example,
                // if both this view and bmi_img_reports_weekly are absent, the error names
                // active_txt_desc_reports_weekly.
                val activeTxtDescReportsWeekly = ViewLookup.findChildViewById(R.id.active_txt_desc_reports_weekly, view) as TextView?
                if (activeTxtDescReportsWeekly != null) {
                    // id is updated before each lookup, so when the chain stops it names exactly
                    // the view whose lookup returned null. If it were set after the lookup
                    // instead, the error would name the previous view, which was already found.
                    id = R.id.adsView
                    // The local banar_activity_main holds the view with ID adsView. It is cast to
                    // IkmWidgetAdView and becomes the second binding argument, right after the
                    // root.
                    val banar_activity_main = ViewLookup.findChildViewById(R.id.adsView, view) as IkmWidgetAdView?
                    if (banar_activity_main != null) {
                        id = R.id.avg_count_txt_reports_weekly
                        // This becomes the third binding argument. The arguments passed to the
                        // binding appear in the same relative order as their lookups here. A newly
                        // required view therefore needs a lookup nested at the right depth and an
                        // argument at the matching position.
                        val avgCountTxtReportsWeekly = ViewLookup.findChildViewById(R.id.avg_count_txt_reports_weekly, view) as TextView?
                        if (avgCountTxtReportsWeekly != null) {
                            id = R.id.avg_txt_reports
                            // If this returns null, id still holds avg_txt_reports, and none of
                            // the deeper lookups run.
                            val avgTxtReports = ViewLookup.findChildViewById(R.id.avg_txt_reports, view) as TextView?
                            if (avgTxtReports != null) {
                                id = R.id.bar_chart_reports_monthly
                                // BarChart is the MPAndroidChart bar chart class, and this view
                                // becomes the fourth binding argument. A view of another class
                                // with this ID makes the cast throw instead of yielding null.
                                val barChartReportsMonthly = ViewLookup.findChildViewById(R.id.bar_chart_reports_monthly, view) as BarChart?
                                if (barChartReportsMonthly != null) {
                                    id = R.id.bmi_img_reports_weekly
                                    // The image views are cast to ImageView?, so any ImageView
                                    // subclass with this ID passes the cast.
                                    val bmiImgReportsWeekly = ViewLookup.findChildViewById(R.id.bmi_img_reports_weekly, view) as ImageView?
                                    if (bmiImgReportsWeekly != null) {
                                        id = R.id.bmi_txt_desc_reports_weekly
                                        // The BMI description and text views must be present for
                                        // the chain to continue, just like every other lookup in
                                        // this branch.
                                        val bmiTxtDescReportsWeekly = ViewLookup.findChildViewById(R.id.bmi_txt_desc_reports_weekly, view) as TextView?
                                        if (bmiTxtDescReportsWeekly != null) {
                                            id = R.id.bmi_txt_reports_weekly
                                            val bmiTxtReportsWeekly = ViewLookup.findChildViewById(R.id.bmi_txt_reports_weekly, view) as TextView?
                                            if (bmiTxtReportsWeekly != null) {
                                                id = R.id.calories_cl_reports_weekly
                                                // ConstraintLayout is written fully qualified here,
                                                // although it is also imported. Both forms name the
                                                // same class, so this cast behaves like the
                                                // unqualified cast used for the root.
                                                val caloriesClReportsWeekly = ViewLookup.findChildViewById(R.id.calories_cl_reports_weekly, view) as androidx.constraintlayout.widget.ConstraintLayout?
                                                if (caloriesClReportsWeekly != null) {
                                                    id = R.id.calories_img_reports_weekly
                                                    val caloriesImgReportsWeekly = ViewLookup.findChildViewById(R.id.calories_img_reports_weekly, view) as ImageView?
                                                    if (caloriesImgReportsWeekly != null) {
                                                        id = R.id.calories_txt_reports_weekly
                                                        // This becomes the fifth binding argument.
                                                        val caloriesTxtReportsWeekly = ViewLookup.findChildViewById(R.id.calories_txt_reports_weekly, view) as TextView?
                                                        if (caloriesTxtReportsWeekly != null) {
                                                            id = R.id.charts_constraint_ta
                                                            // A missing charts_constraint_ta stops the chain
                                                            // here, and its ID is the one reported.
                                                            val chartsConstraintTa = ViewLookup.findChildViewById(R.id.charts_constraint_ta, view) as androidx.constraintlayout.widget.ConstraintLayout?
                                                            if (chartsConstraintTa != null) {
                                                                id = R.id.distance_txt_reports_weekly
                                                                // This becomes the sixth binding argument.
                                                                val distanceTxtReportsWeekly = ViewLookup.findChildViewById(
                                                                    R.id.distance_txt_reports_weekly, view
                                                                ) as TextView?
                                                                if (distanceTxtReportsWeekly != null) {
                                                                    id = R.id.frameLayout
                                                                    // The FrameLayout becomes the seventh binding
                                                                    // argument. Any FrameLayout subclass with this ID
                                                                    // satisfies the cast.
                                                                    val frameLayout = ViewLookup.findChildViewById(R.id.frameLayout, view) as FrameLayout?
                                                                    if (frameLayout != null) {
                                                                        id = R.id.guideline
                                                                        // Guideline is a ConstraintLayout helper view. The
                                                                        // view with this ID must be a Guideline or a
                                                                        // subclass, otherwise the cast throws before the
                                                                        // null check runs.
                                                                        val guideline = ViewLookup.findChildViewById(R.id.guideline, view) as Guideline?
                                                                        if (guideline != null) {
                                                                            id = R.id.imageView9
                                                                            val imageView9 = ViewLookup.findChildViewById(R.id.imageView9, view) as ImageView?
                                                                            if (imageView9 != null) {
                                                                                id = R.id.loc_cl_reports_weekly
                                                                                // The local is named constraintLayout, but the ID
                                                                                // looked up and reported is loc_cl_reports_weekly.
                                                                                // The error message uses the ID, never the variable
                                                                                // name.
                                                                                val constraintLayout =
                                                                                    ViewLookup.findChildViewById(R.id.loc_cl_reports_weekly, view) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                if (constraintLayout != null) {
                                                                                    id = R.id.loc_img_reports_weekly
                                                                                    val locImgReportsWeekly = ViewLookup.findChildViewById(R.id.loc_img_reports_weekly, view) as ImageView?
                                                                                    if (locImgReportsWeekly != null) {
                                                                                        id = R.id.most_active_txt_desc_reports_weekly
                                                                                        // This becomes the eighth binding argument.
                                                                                        val mostActiveTxtDescReportsWeekly = ViewLookup.findChildViewById(R.id.most_active_txt_desc_reports_weekly, view) as TextView?
                                                                                        if (mostActiveTxtDescReportsWeekly != null) {
                                                                                            id = R.id.most_active_txt_reports_weekly
                                                                                            val mostActiveTxtReportsWeekly = ViewLookup.findChildViewById(R.id.most_active_txt_reports_weekly, view) as TextView?
                                                                                            if (mostActiveTxtReportsWeekly != null) {
                                                                                                id = R.id.overall_stats_cl_reports_weekly
                                                                                                // This is a required layout container, checked like
                                                                                                // every view above. Its absence reports
                                                                                                // overall_stats_cl_reports_weekly.
                                                                                                val overallStatsClReportsWeekly =
                                                                                                    ViewLookup.findChildViewById(R.id.overall_stats_cl_reports_weekly, view) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                if (overallStatsClReportsWeekly != null) {
                                                                                                    id = R.id.overall_stats_txt_reports_weekly
                                                                                                    val overallStatsTxtReportsWeekly = ViewLookup.findChildViewById(R.id.overall_stats_txt_reports_weekly, view) as TextView?
                                                                                                    if (overallStatsTxtReportsWeekly != null) {
                                                                                                        id = R.id.run_img_reports_weekly
                                                                                                        val runImgReportsWeekly = ViewLookup.findChildViewById(R.id.run_img_reports_weekly, view) as ImageView?
                                                                                                        if (runImgReportsWeekly != null) {
                                                                                                            id = R.id.run_small_iv_reports
                                                                                                            // This becomes the ninth binding argument.
                                                                                                            val runSmallIvReports = ViewLookup.findChildViewById(R.id.run_small_iv_reports, view) as ImageView?
                                                                                                            if (runSmallIvReports != null) {
                                                                                                                id = R.id.scroll_btn_reports_monthly
                                                                                                                // This becomes the tenth binding argument.
                                                                                                                val scrollBtnReportsMonthly = ViewLookup.findChildViewById(
                                                                                                                    R.id.scroll_btn_reports_monthly, view
                                                                                                                ) as ImageView?
                                                                                                                if (scrollBtnReportsMonthly != null) {
                                                                                                                    id = R.id.steps_cl_reports_weekly
                                                                                                                    val stepsClReportsWeekly = ViewLookup.findChildViewById(
                                                                                                                        R.id.steps_cl_reports_weekly, view
                                                                                                                    ) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                    if (stepsClReportsWeekly != null) {
                                                                                                                        id = R.id.steps_txt_reports_weekly
                                                                                                                        // This becomes the eleventh binding argument.
                                                                                                                        val stepsTxtReportsWeekly = ViewLookup.findChildViewById(R.id.steps_txt_reports_weekly, view) as TextView?
                                                                                                                        if (stepsTxtReportsWeekly != null) {
                                                                                                                            id = R.id.textView_choice
                                                                                                                            // This becomes the twelfth binding argument.
                                                                                                                            val textViewChoice = ViewLookup.findChildViewById(R.id.textView_choice, view) as TextView?
                                                                                                                            if (textViewChoice != null) {
                                                                                                                                id = R.id.textView_date_reports_monthly
                                                                                                                                // This becomes the thirteenth binding argument.
                                                                                                                                val textViewDateReportsMonthly = ViewLookup.findChildViewById(R.id.textView_date_reports_monthly, view) as TextView?
                                                                                                                                if (textViewDateReportsMonthly != null) {
                                                                                                                                    id = R.id.time_cl_reports_weekly
                                                                                                                                    val timeClReportsWeekly = ViewLookup.findChildViewById(
                                                                                                                                        R.id.time_cl_reports_weekly, view
                                                                                                                                    ) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                                    if (timeClReportsWeekly != null) {
                                                                                                                                        id = R.id.time_img_reports_weekly
                                                                                                                                        val timeImgReportsWeekly = ViewLookup.findChildViewById(R.id.time_img_reports_weekly, view) as ImageView?
                                                                                                                                        if (timeImgReportsWeekly != null) {
                                                                                                                                            id = R.id.time_txt_reports_weekly
                                                                                                                                            // This becomes the fourteenth binding argument.
                                                                                                                                            val timeTxtReportsWeekly = ViewLookup.findChildViewById(R.id.time_txt_reports_weekly, view) as TextView?
                                                                                                                                            if (timeTxtReportsWeekly != null) {
                                                                                                                                                id = R.id.top_layout_reports_weekly
                                                                                                                                                val topLayoutReportsWeekly = ViewLookup.findChildViewById(
                                                                                                                                                    R.id.top_layout_reports_weekly, view
                                                                                                                                                ) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                                                if (topLayoutReportsWeekly != null) {
                                                                                                                                                    id = R.id.total_avg_constraint_reports_weekly
                                                                                                                                                    // This is a required ConstraintLayout. A null here
                                                                                                                                                    // reports total_avg_constraint_reports_weekly and
                                                                                                                                                    // skips the remaining four lookups.
                                                                                                                                                    val totalAvgConstraintReportsWeekly =
                                                                                                                                                        ViewLookup.findChildViewById(
                                                                                                                                                            R.id.total_avg_constraint_reports_weekly, view
                                                                                                                                                        ) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                                                    if (totalAvgConstraintReportsWeekly != null) {
                                                                                                                                                        id = R.id.total_count_txt_reports_weekly
                                                                                                                                                        // This becomes the fifteenth binding argument.
                                                                                                                                                        val totalCountTxtReportsWeekly = ViewLookup.findChildViewById(R.id.total_count_txt_reports_weekly, view) as TextView?
                                                                                                                                                        if (totalCountTxtReportsWeekly != null) {
                                                                                                                                                            id = R.id.total_txt_reports
                                                                                                                                                            val totalTxtReports = ViewLookup.findChildViewById(R.id.total_txt_reports, view) as TextView?
                                                                                                                                                            if (totalTxtReports != null) {
                                                                                                                                                                id = R.id.trends_txt_reports_weekly
                                                                                                                                                                val trendsTxtReportsWeekly = ViewLookup.findChildViewById(R.id.trends_txt_reports_weekly, view) as TextView?
                                                                                                                                                                if (trendsTxtReportsWeekly != null) {
                                                                                                                                                                    id = R.id.weight_bmi_cl_reports_weekly
                                                                                                                                                                    // This is the 38th and last lookup and becomes the
                                                                                                                                                                    // sixteenth binding argument. Once it succeeds,
                                                                                                                                                                    // control goes straight to the binding constructor.
                                                                                                                                                                    val weightBmiClReportsWeekly = ViewLookup.findChildViewById(
                                                                                                                                                                        R.id.weight_bmi_cl_reports_weekly, view
                                                                                                                                                                    ) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                                                                    if (weightBmiClReportsWeekly != null) {
                                                                                                                                                                        // Reached only when all 38 lookups returned
                                                                                                                                                                        // non-null. The root is cast to ConstraintLayout
                                                                                                                                                                        // with a non-null type, so a layout whose root is
                                                                                                                                                                        // another class throws ClassCastException here even
                                                                                                                                                                        // though every child was found. Several arguments
                                                                                                                                                                        // share the type TextView, so swapping two of them
                                                                                                                                                                        // would still compile. Their order must match the
                                                                                                                                                                        // binding's constructor.
                                                                                                                                                                        return MonthlyReportsBinding(
                                                                                                                                                                            view as ConstraintLayout,
                                                                                                                                                                            banar_activity_main,
                                                                                                                                                                            avgCountTxtReportsWeekly,
                                                                                                                                                                            barChartReportsMonthly,
                                                                                                                                                                            caloriesTxtReportsWeekly,
                                                                                                                                                                            distanceTxtReportsWeekly,
                                                                                                                                                                            frameLayout,
                                                                                                                                                                            mostActiveTxtDescReportsWeekly,
                                                                                                                                                                            runSmallIvReports,
                                                                                                                                                                            scrollBtnReportsMonthly,
                                                                                                                                                                            stepsTxtReportsWeekly,
                                                                                                                                                                            textViewChoice,
                                                                                                                                                                            textViewDateReportsMonthly,
                                                                                                                                                                            timeTxtReportsWeekly,
                                                                                                                                                                            totalCountTxtReportsWeekly,
                                                                                                                                                                            weightBmiClReportsWeekly
                                                                                                                                                                        )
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
                // Reached when any lookup returned null: control falls out of the nested ifs with
                // id still holding that view's ID. getResourceName returns the full name in
                // package:type/entry form. A missing bar chart therefore produces "Missing
                // required view with ID: " followed by the package name and
                // ":id/bar_chart_reports_monthly". The exception type is NullPointerException, so
                // callers catching other types will not intercept it.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
            1 -> {
                // Selector 0 uses the activity's inflater, while this branch passes the fragment's
                // own layoutInflater to ReportsSheetBinding.inflate and returns whatever that call
                // gives.
                return ReportsSheetBinding.inflate(fragment.layoutInflater)
            }
            2 -> {
                // Each call with selector 2 constructs a new BottomSheetDialog themed with
                // R.style.SheetDialog. The dialog is only constructed here and not shown, so the
                // caller must set its content and show it. requireContext throws
                // IllegalStateException when the fragment is not attached.
                return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            }
            // Selector 3 causes a side effect instead of producing an object: it casts the host
            // activity to HomeActivity and calls navigateHome. The cast is to a non-null type, so
            // it throws if the fragment has no activity or if its host is a different activity
            // class.
            3 -> {
                (fragment.activity as HomeActivity).navigateHome()
                // Unit is returned so this branch still yields a value of type Any?. There is
                // nothing useful for a caller to cast it to.
                return Unit
            }
            else -> {
                // Any selector other than 0 through 3, such as 4 or -1, ends here and returns a
                // new ContextDialogView built on the fragment's context. requireContext throws
                // IllegalStateException if the fragment is not attached.
                return ContextDialogView(fragment.requireContext())
            }
        }
    }
}
