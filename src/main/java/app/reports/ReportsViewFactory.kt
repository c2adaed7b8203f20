/*
 * Builds one of six things for a reports bottom sheet fragment, chosen by the integer kind fixed
 * at construction, and returns it through the no-argument invoke of Function0. Kind 0 inflates the
 * daily reports layout by hand and checks a fixed list of view ids one after another. It returns a
 * DailyReportsBinding, or throws for the first id it cannot find. Kinds 1 to 3 and the fallback
 * create a binding, a dialog or a view from the fragment. Kind 4 asks the host activity to go
 * back. Because invoke returns Any, each caller must cast the result to what its kind produces.
 */
package app.reports

import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.DailyReportsBinding
import app.binding.ReportsSheetBinding
import app.repository.ContextDialogView
import app.repository.ReportsMarkerView
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * fragment and kind never change, so an instance always builds the same kind of object and another
 * kind needs another instance. For every kind except 4, each call constructs a new object instead
 * of handing back an earlier one.
 */
class ReportsViewFactory(
    val fragment: BottomSheetFragment,
    val kind: Int
) : Function0<Any> {

    /**
     * The fragment is read only inside the chosen branch. Kinds 0, 2, 3 and the fallback need it
     * attached when invoke runs, because requireActivity and requireContext throw
     * IllegalStateException otherwise. Kind 4 catches its own failure and still returns.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 uses the host activity's inflater, while kind 1 passes the fragment's own
                // layoutInflater.
                val androidLayoutInflaterLi = fragment.requireActivity().layoutInflater
                // With a null parent and attachToRoot false, inflate returns the layout's own root
                // detached from any hierarchy. The layout_ attributes on that root are not applied
                // until a parent adds it later.
                val viewInflate = androidLayoutInflaterLi.inflate(R.layout.fragment_daily_reports, null, false)
                val view = viewInflate

                // Id of the view currently looked up, reported if it is missing
                var missingId = R.id.active_txt_desc_reports_weekly
                // Every lookup follows one pattern: missingId is set to an id just before its
                // findViewById, and the next lookup happens only inside that id's non-null branch.
                // When a check fails, control drops out of the whole nesting with missingId naming
                // that view. Only the first absent id in this fixed order is reported; later ids
                // are never looked up, so a layout missing several views reveals them one run at a
                // time.
                val activeTxtDesc = view.findViewById<TextView?>(R.id.active_txt_desc_reports_weekly)
                if (activeTxtDesc != null) {
                    missingId = R.id.adsView
                    // The ad widget is the first view kept for the binding, passed as the second
                    // argument after the root. The text view checked just before it only has to
                    // exist.
                    val adsView = view.findViewById<IkmWidgetAdView?>(R.id.adsView)
                    if (adsView != null) {
                        missingId = R.id.avg_count_txt_reports_weekly
                        // This view is kept as the binding's third argument.
                        val avgCountTxt = view.findViewById<TextView?>(R.id.avg_count_txt_reports_weekly)
                        if (avgCountTxt != null) {
                            missingId = R.id.avg_txt_reports
                            // This view only has to exist; the binding takes avgCountTxt from the
                            // previous lookup, not this one.
                            val avgTxt = view.findViewById<TextView?>(R.id.avg_txt_reports)
                            if (avgTxt != null) {
                                missingId = R.id.bar_chart_reports_daily
                                // The chart is kept as the fourth argument.
                                val barChart = view.findViewById<BarChart?>(R.id.bar_chart_reports_daily)
                                if (barChart != null) {
                                    missingId = R.id.bmi_img_reports_weekly
                                    // From here through bmiTxt, three views are checked only for
                                    // existence. Removing any of them from the layout makes invoke
                                    // throw, even though the binding never holds them.
                                    val bmiImg = view.findViewById<ImageView?>(R.id.bmi_img_reports_weekly)
                                    if (bmiImg != null) {
                                        missingId = R.id.bmi_txt_desc_reports_weekly
                                        val bmiTxtDesc = view.findViewById<TextView?>(R.id.bmi_txt_desc_reports_weekly)
                                        if (bmiTxtDesc != null) {
                                            missingId = R.id.bmi_txt_reports_weekly
                                            val bmiTxt = view.findViewById<TextView?>(R.id.bmi_txt_reports_weekly)
                                            if (bmiTxt != null) {
                                                missingId = R.id.calories_cl_reports_weekly
                                                // caloriesCl and caloriesImg are required but not
                                                // kept.
                                                val caloriesCl =
                                                    view.findViewById<ConstraintLayout?>(R.id.calories_cl_reports_weekly)
                                                if (caloriesCl != null) {
                                                    missingId = R.id.calories_img_reports_weekly
                                                    val caloriesImg =
                                                        view.findViewById<ImageView?>(R.id.calories_img_reports_weekly)
                                                    if (caloriesImg != null) {
                                                        missingId = R.id.calories_txt_reports_weekly
                                                        // This view is kept as the fifth argument.
                                                        val caloriesTxt =
                                                            view.findViewById<TextView?>(R.id.calories_txt_reports_weekly)
                                                        if (caloriesTxt != null) {
                                                            missingId = R.id.charts_constraint_ta
                                                            // This container is required only.
                                                            val chartsConstraint =
                                                                view.findViewById<ConstraintLayout?>(R.id.charts_constraint_ta)
                                                            if (chartsConstraint != null) {
                                                                missingId = R.id.distance_txt_reports_weekly
                                                                // This view is kept as the sixth argument.
                                                                val distanceTxt =
                                                                    view.findViewById<TextView?>(R.id.distance_txt_reports_weekly)
                                                                if (distanceTxt != null) {
                                                                    missingId = R.id.frameLayout
                                                                    // This view is kept as the seventh argument.
                                                                    val frameLayout =
                                                                        view.findViewById<FrameLayout?>(R.id.frameLayout)
                                                                    if (frameLayout != null) {
                                                                        missingId = R.id.guideline
                                                                        // A Guideline draws nothing, yet it is required like
                                                                        // the rest, so deleting it from the layout also
                                                                        // leads to the exception below.
                                                                        val guideline =
                                                                            view.findViewById<Guideline?>(R.id.guideline)
                                                                        if (guideline != null) {
                                                                            missingId = R.id.loc_cl_reports_weekly
                                                                            // locCl and locImg must exist but are not kept.
                                                                            val locCl =
                                                                                view.findViewById<ConstraintLayout?>(R.id.loc_cl_reports_weekly)
                                                                            if (locCl != null) {
                                                                                missingId = R.id.loc_img_reports_weekly
                                                                                val locImg =
                                                                                    view.findViewById<ImageView?>(R.id.loc_img_reports_weekly)
                                                                                if (locImg != null) {
                                                                                    missingId = R.id.most_active_txt_desc_reports_weekly
                                                                                    // The description view is kept as the eighth
                                                                                    // argument, while mostActiveTxt in the next check
                                                                                    // only has to exist.
                                                                                    val mostActiveTxtDesc =
                                                                                        view.findViewById<TextView?>(R.id.most_active_txt_desc_reports_weekly)
                                                                                    if (mostActiveTxtDesc != null) {
                                                                                        missingId = R.id.most_active_txt_reports_weekly
                                                                                        val mostActiveTxt =
                                                                                            view.findViewById<TextView?>(R.id.most_active_txt_reports_weekly)
                                                                                        if (mostActiveTxt != null) {
                                                                                            missingId = R.id.overall_stats_cl_reports_weekly
                                                                                            // overallStatsCl, overallStatsTxt and runImg after
                                                                                            // them form a run of three views that are required
                                                                                            // only.
                                                                                            val overallStatsCl =
                                                                                                view.findViewById<ConstraintLayout?>(R.id.overall_stats_cl_reports_weekly)
                                                                                            if (overallStatsCl != null) {
                                                                                                missingId = R.id.overall_stats_txt_reports_weekly
                                                                                                val overallStatsTxt =
                                                                                                    view.findViewById<TextView?>(R.id.overall_stats_txt_reports_weekly)
                                                                                                if (overallStatsTxt != null) {
                                                                                                    missingId = R.id.run_img_reports_weekly
                                                                                                    val runImg =
                                                                                                        view.findViewById<ImageView?>(R.id.run_img_reports_weekly)
                                                                                                    if (runImg != null) {
                                                                                                        missingId = R.id.run_small_iv_reports
                                                                                                        // This view is kept as the ninth argument.
                                                                                                        val runSmallIv =
                                                                                                            view.findViewById<ImageView?>(R.id.run_small_iv_reports)
                                                                                                        if (runSmallIv != null) {
                                                                                                            missingId = R.id.scroll_btn_reports_weekly
                                                                                                            // This view is kept as the tenth argument.
                                                                                                            val scrollBtn =
                                                                                                                view.findViewById<ImageView?>(R.id.scroll_btn_reports_weekly)
                                                                                                            if (scrollBtn != null) {
                                                                                                                missingId = R.id.steps_cl_reports_weekly
                                                                                                                // stepsCl is required only; stepsTxt in the next
                                                                                                                // check becomes the eleventh argument.
                                                                                                                val stepsCl =
                                                                                                                    view.findViewById<ConstraintLayout?>(R.id.steps_cl_reports_weekly)
                                                                                                                if (stepsCl != null) {
                                                                                                                    missingId = R.id.steps_txt_reports_weekly
                                                                                                                    val stepsTxt =
                                                                                                                        view.findViewById<TextView?>(R.id.steps_txt_reports_weekly)
                                                                                                                    if (stepsTxt != null) {
                                                                                                                        missingId = R.id.textView_choice
                                                                                                                        // textViewChoice and textViewDate are kept back to
                                                                                                                        // back as the twelfth and thirteenth arguments.
                                                                                                                        val textViewChoice =
                                                                                                                            view.findViewById<TextView?>(R.id.textView_choice)
                                                                                                                        if (textViewChoice != null) {
                                                                                                                            missingId = R.id.textView_date_reports_daily
                                                                                                                            val textViewDate =
                                                                                                                                view.findViewById<TextView?>(R.id.textView_date_reports_daily)
                                                                                                                            if (textViewDate != null) {
                                                                                                                                missingId = R.id.time_cl_reports_weekly
                                                                                                                                // timeCl and timeImg are required only, and timeTxt
                                                                                                                                // after them becomes the fourteenth argument.
                                                                                                                                val timeCl =
                                                                                                                                    view.findViewById<ConstraintLayout?>(R.id.time_cl_reports_weekly)
                                                                                                                                if (timeCl != null) {
                                                                                                                                    missingId = R.id.time_img_reports_weekly
                                                                                                                                    val timeImg =
                                                                                                                                        view.findViewById<ImageView?>(R.id.time_img_reports_weekly)
                                                                                                                                    if (timeImg != null) {
                                                                                                                                        missingId = R.id.time_txt_reports_weekly
                                                                                                                                        val timeTxt =
                                                                                                                                            view.findViewById<TextView?>(R.id.time_txt_reports_weekly)
                                                                                                                                        if (timeTxt != null) {
                                                                                                                                            missingId = R.id.top_layout_reports_weekly
                                                                                                                                            // topLayout and totalAvgConstraint are required
                                                                                                                                            // only.
                                                                                                                                            val topLayout =
                                                                                                                                                view.findViewById<ConstraintLayout?>(R.id.top_layout_reports_weekly)
                                                                                                                                            if (topLayout != null) {
                                                                                                                                                missingId = R.id.total_avg_constraint_reports_weekly
                                                                                                                                                val totalAvgConstraint =
                                                                                                                                                    view.findViewById<ConstraintLayout?>(R.id.total_avg_constraint_reports_weekly)
                                                                                                                                                if (totalAvgConstraint != null) {
                                                                                                                                                    missingId = R.id.total_count_txt_reports_weekly
                                                                                                                                                    // This view is kept as the fifteenth argument.
                                                                                                                                                    // totalTxt and trendsTxt after it are required only.
                                                                                                                                                    val totalCountTxt =
                                                                                                                                                        view.findViewById<TextView?>(R.id.total_count_txt_reports_weekly)
                                                                                                                                                    if (totalCountTxt != null) {
                                                                                                                                                        missingId = R.id.total_txt_reports
                                                                                                                                                        val totalTxt =
                                                                                                                                                            view.findViewById<TextView?>(R.id.total_txt_reports)
                                                                                                                                                        if (totalTxt != null) {
                                                                                                                                                            missingId = R.id.trends_txt_reports_weekly
                                                                                                                                                            val trendsTxt =
                                                                                                                                                                view.findViewById<TextView?>(R.id.trends_txt_reports_weekly)
                                                                                                                                                            if (trendsTxt != null) {
                                                                                                                                                                missingId = R.id.weight_bmi_cl_reports_weekly
                                                                                                                                                                // This is the last lookup. When it succeeds, control
                                                                                                                                                                // goes straight to the return, so this missingId
                                                                                                                                                                // assignment is reported only if this view itself is
                                                                                                                                                                // absent.
                                                                                                                                                                val weightBmiCl =
                                                                                                                                                                    view.findViewById<ConstraintLayout?>(R.id.weight_bmi_cl_reports_weekly)
                                                                                                                                                                if (weightBmiCl != null) {
                                                                                                                                                                    // The cast runs only after all ids have been found.
                                                                                                                                                                    // It throws ClassCastException, not the missing-view
                                                                                                                                                                    // exception, if the layout's root element is not a
                                                                                                                                                                    // ConstraintLayout.
                                                                                                                                                                    val viewConstraintLayout =
                                                                                                                                                                        view as ConstraintLayout
                                                                                                                                                                    // There are sixteen arguments: the root, then the
                                                                                                                                                                    // fifteen kept views in the order they were looked
                                                                                                                                                                    // up. Of the thirty-seven ids checked above,
                                                                                                                                                                    // twenty-two only have to exist and are not passed
                                                                                                                                                                    // here.
                                                                                                                                                                    return DailyReportsBinding(
                                                                                                                                                                        viewConstraintLayout,
                                                                                                                                                                        adsView,
                                                                                                                                                                        avgCountTxt,
                                                                                                                                                                        barChart,
                                                                                                                                                                        caloriesTxt,
                                                                                                                                                                        distanceTxt,
                                                                                                                                                                        frameLayout,
                                                                                                                                                                        mostActiveTxtDesc,
                                                                                                                                                                        runSmallIv,
                                                                                                                                                                        scrollBtn,
                                                                                                                                                                        stepsTxt,
                                                                                                                                                                        textViewChoice,
                                                                                                                                                                        textViewDate,
                                                                                                                                                                        timeTxt,
                                                                                                                                                                        totalCountTxt,
                                                                                                                                                                        weightBmiCl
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
                // This is reached only when a null check failed, because the complete chain
                // returns early. getResourceName gives the package-qualified name, of the form
                // package:id/adsView when the ad widget is absent. It throws
                // Resources.NotFoundException instead if missingId is not a known resource.
                val missingName = view.resources.getResourceName(
                    missingId
                )
                // The message carries the resource name, so a caller or a crash log can tell which
                // view the layout lacks without rerunning.
                throw NullPointerException("Missing required view with ID: ".plus(missingName))
            }

            1 -> {
                // This binding is built from the fragment's own layoutInflater and returned as is,
                // with no lookups done here.
                return ReportsSheetBinding.inflate(fragment.layoutInflater)
            }

            2 -> {
                val androidContextContext = fragment.requireContext()
                // The two-argument constructor applies the SheetDialog style. Nothing here sets
                // the dialog's content or shows it; the caller has to do both.
                return BottomSheetDialog(
                    androidContextContext,
                    R.style.SheetDialog
                )
            }

            3 -> {
                val androidContextContext = fragment.requireContext()
                // Each call builds a separate marker view bound to the fragment's context, so a
                // caller that wants one shared marker must keep the returned instance.
                return ReportsMarkerView(androidContextContext)
            }

            4 -> {
                // Every failure in this branch is caught and logged. fragment.activity is null
                // when the fragment is detached, the cast below fails for a host of another class,
                // and navigateBack itself may throw. All of these are Exception subclasses.
                try {
                    val androidAppActivityActivity = fragment.activity

                    // A null activity or a host that is not a HomeActivity makes this cast throw.
                    // Execution then jumps to the catch, and navigateBack is never called.
                    val androidAppActivityActivityHomeActivity = (androidAppActivityActivity as HomeActivity)

                    androidAppActivityActivityHomeActivity.navigateBack()

                    // Unit is returned on success and on failure alike, so the result never tells
                    // the caller whether navigation happened.
                    return Unit
                } catch (exception: Exception) {
                    // Only the message is logged, at info level under the tag TAG. The stack trace
                    // is dropped, and a null message shows as the text null.
                    Log.i("TAG", "initListener: " + exception.message)

                    return Unit
                }

            }

            else -> {
                // Any kind outside 0 to 4, negatives included, lands here. As in kinds 2 and 3,
                // requireContext throws IllegalStateException for a detached fragment.
                val androidContextContext = fragment.requireContext()
                return ContextDialogView(androidContextContext)
            }

        }

    }

}
