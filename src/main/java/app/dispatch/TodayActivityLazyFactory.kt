/*
 * Builds, on request, one of several objects that depend on a TodayActivityFragment, choosing
 * which one by the index fixed at construction. Most branches construct a chart manager, view
 * binding, dialog, marker view, preferences object or dialog view from the fragment's current
 * context, resources or layout inflater. Indices 5 and 6 instead show the fragment's bottom sheet
 * dialog and return Unit. The result is typed Any, so the caller must cast it to the type that
 * belongs to the index it chose, and nothing here caches a result, so every call runs its branch
 * again.
 */
package app.dispatch

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import databinding.TodayActivityBinding as GetRewardContinuation
import app.binding.ReportsSheetBinding
import app.prefs.AppPreferences
import app.repository.BarChartManager
import app.repository.ContextDialogView
import app.repository.ReportsMarkerView
import util.ViewFinder
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Both properties are vals: the fragment supplies context, resources, inflater and dialog state,
 * and index selects the branch in invoke for the whole life of the instance. Implementing () ->
 * Any lets an instance be passed to any API that expects a no-argument function returning a value.
 */
class TodayActivityLazyFactory(
    val fragment: TodayActivityFragment,
    val index: Int,
) : () -> Any {
    /**
     * Only 0 to 7 are matched explicitly; any other value, negative or above 7, reaches else. For
     * example, an index of 9 or -1 yields a ContextDialogView.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // AndroidX Fragment.getResources and requireContext throw IllegalStateException when
            // the fragment is not attached to a context, so this branch and every branch that
            // calls requireContext must run while the fragment is attached.
            val resources = fragment.getResources()
            val requireContext = fragment.requireContext()
            BarChartManager(requireContext, resources)
        }
        1 -> {
            // Inflating with a null parent and attachToRoot false returns the layout's own root
            // view, which is not part of any hierarchy yet and gets no layout params generated
            // from a parent.
            val view = fragment.getLayoutInflater().inflate(
                R.layout.fragment_today_activity,
                null,
                false,
            )
            // Every lookup in this branch follows one rule: a null from ViewFinder.findView stops
            // the branch with a NullPointerException whose message appends the resource name from
            // getResourceName, in Android's package:type/entry form. For example, a layout lacking
            // adsView fails with a message ending in ":id/adsView", and no later lookup runs.
            val view2 = ViewFinder.findView<ConstraintLayout>(
                R.id.achievements_constraint_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.achievements_constraint_ta)))
            val view3 = ViewFinder.findView<IkmWidgetAdView>(
                R.id.adsView,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.adsView)))
            val view4 = ViewFinder.findView<TextView>(
                R.id.avg_count_txt_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.avg_count_txt_ta)))
            // Results that are not stored, like this one, are looked up only to require that the
            // ID exists; removing such a line lets a layout without that view inflate here without
            // error.
            ViewFinder.findView<TextView>(R.id.avg_txt_ta, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.avg_txt_ta)))
            val view5 = ViewFinder.findView<ImageView>(
                R.id.back_arrow_today_activity,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.back_arrow_today_activity)))
            val view6 = ViewFinder.findView<BarChart>(
                R.id.bar_chart_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.bar_chart_ta)))
            // The lookups run in the order written, so when several IDs are missing, only the
            // first missing one is named in the exception.
            ViewFinder.findView<ConstraintLayout>(
                R.id.bottom_constraint_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.bottom_constraint_ta)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.calories_constraint,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.calories_constraint)))
            val view7 = ViewFinder.findView<TextView>(
                R.id.calories_count_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.calories_count_txt_today)))
            ViewFinder.findView<ImageView>(
                R.id.calories_img_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.calories_img_today)))
            ViewFinder.findView<TextView>(
                R.id.calories_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.calories_txt_today)))
            ViewFinder.findView<Guideline>(
                R.id.center_guideline,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.center_guideline)))
            ViewFinder.findView<Guideline>(
                R.id.center_guideline_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.center_guideline_ta)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.charts_constraint_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.charts_constraint_ta)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.distance_constraint,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.distance_constraint)))
            val view8 = ViewFinder.findView<TextView>(
                R.id.distance_count_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.distance_count_txt_today)))
            ViewFinder.findView<ImageView>(
                R.id.distance_img_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.distance_img_today)))
            ViewFinder.findView<TextView>(
                R.id.distance_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.distance_txt_today)))
            ViewFinder.findView<Guideline>(
                R.id.end_guideline_today_activity,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.end_guideline_today_activity)))
            val view9 = ViewFinder.findView<ImageView>(
                R.id.more_iv_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.more_iv_ta)))
            ViewFinder.findView<ImageView>(
                R.id.right_arrow_today_activity,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.right_arrow_today_activity)))
            val view10 = ViewFinder.findView<ImageView>(
                R.id.run_small_iv_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.run_small_iv_ta)))
            // As with the guidelines and unstored constraints, star_iv is only checked for
            // presence and never reaches the binding.
            ViewFinder.findView<ImageView>(R.id.star_iv, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.star_iv)))
            ViewFinder.findView<Guideline>(
                R.id.start_guideline_today_activity,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.start_guideline_today_activity)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.steps_constraint,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.steps_constraint)))
            val view11 = ViewFinder.findView<TextView>(
                R.id.steps_count_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.steps_count_txt_today)))
            ViewFinder.findView<ImageView>(R.id.steps_iv, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.steps_iv)))
            ViewFinder.findView<TextView>(R.id.steps_text_today, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.steps_text_today)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.time_constraint,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.time_constraint)))
            val view12 = ViewFinder.findView<TextView>(
                R.id.time_count_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.time_count_txt_today)))
            ViewFinder.findView<ImageView>(R.id.time_img_today, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.time_img_today)))
            ViewFinder.findView<TextView>(R.id.time_txt_today, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.time_txt_today)))
            val view13 = ViewFinder.findView<TextView>(
                R.id.today_activity_spinner,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.today_activity_spinner)))
            ViewFinder.findView<TextView>(R.id.today_activity_text, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.today_activity_text)))
            ViewFinder.findView<Toolbar>(
                R.id.today_activity_toolbar,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.today_activity_toolbar)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.top_constraint_today_activity,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.top_constraint_today_activity)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.total_avg_constraint_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.total_avg_constraint_ta)))
            val view14 = ViewFinder.findView<TextView>(
                R.id.total_count_txt_ta,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.total_count_txt_ta)))
            ViewFinder.findView<TextView>(R.id.total_txt_ta, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.total_txt_ta)))
            ViewFinder.findView<ConstraintLayout>(
                R.id.water_constraint,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.water_constraint)))
            val view15 = ViewFinder.findView<TextView>(
                R.id.water_count_txt_today,
                view,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.water_count_txt_today)))
            ViewFinder.findView<ImageView>(R.id.water_img_today, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.water_img_today)))
            ViewFinder.findView<TextView>(R.id.water_txt_today, view) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.water_txt_today)))
            // Arguments are positional: the root, then view2 through view15 in the order their
            // lookups ran. The root cast throws ClassCastException if the layout's top element is
            // not a ConstraintLayout, and it runs after all lookups, so a missing view is reported
            // before a wrong root type. view7 and view8, and view11 through view15, are
            // consecutive TextViews, so swapping two of them still compiles but wires the wrong
            // field; a new argument must go at the position the constructor expects.
            GetRewardContinuation(
                view as ConstraintLayout,
                view2,
                view3,
                view4,
                view5,
                view6,
                view7,
                view8,
                view9,
                view10,
                view11,
                view12,
                view13,
                view14,
                view15,
            )
        }
        // Uses the same fragment inflater as branch 1, but leaves building and wiring the views to
        // ReportsSheetBinding.inflate instead of looking them up here.
        2 -> ReportsSheetBinding.inflate(fragment.getLayoutInflater())
        3 -> {
            val requireContext2 = fragment.requireContext()
            // R.style.SheetDialog sets the dialog's theme. This branch only constructs the dialog;
            // showing happens in cases 5 and 6, which use whatever dialog the fragment holds in
            // bottomSheetDialog at that moment.
            BottomSheetDialog(requireContext2, R.style.SheetDialog)
        }
        4 -> {
            val requireContext3 = fragment.requireContext()
            // Only the context is passed; nothing in this branch links the marker view to a chart.
            ReportsMarkerView(requireContext3)
        }
        // Both indices run the same side effect, and neither builds a new object.
        5, 6 -> {
            // Shows the reports sheet inside the fragment's bottom sheet dialog
            val stepModel: StepCountModel? = TodayActivityFragment.stepData
            // radioBinding and bottomSheetDialog are read from the fragment at call time, so both
            // must already hold values when this branch runs. The content has to be set before
            // show so that the dialog opens with radioBinding's root view rather than its previous
            // content.
            fragment.bottomSheetDialog.setContentView(fragment.radioBinding.rootView)
            fragment.bottomSheetDialog.show()
            // Unit keeps the when an expression of type Any; a caller that invokes index 5 or 6
            // gets Unit back, not a view or dialog.
            Unit
        }
        7 -> {
            val requireContext4 = fragment.requireContext()
            // Each call to this branch constructs a separate AppPreferences from the current
            // context, so any state held inside an instance is not shared with earlier results.
            AppPreferences(requireContext4)
        }
        else -> {
            // Catch-all for every index outside 0 to 7; like branch 7, it constructs a new object
            // from the current context on each call.
            val requireContext5 = fragment.requireContext()
            ContextDialogView(requireContext5)
        }
    }
}
