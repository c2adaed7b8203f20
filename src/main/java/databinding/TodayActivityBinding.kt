/*
 * Holds the today-activity screen's views. The primary constructor fixes the property order. The
 * secondary constructor accepts the same views in another order and reorders them into the primary
 * one. inflate builds the binding straight from the layout, and the four getters give the chart
 * updater's names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Views of today's activity screen (fragment_today_activity). The day's totals are read under two
 * names: the fragment's (stepsValue...) and the chart updater's (stepsText...), the same views.
 */
class TodayActivityBinding(
    val root: ConstraintLayout,
    val adsView: IkmWidgetAdView,
    val backButton: ImageView,
    val todayActivitySpinner: TextView,
    val menuButton: View,
    val moreIvTa: ImageView,
    val activityIcon: ImageView,
    val barChartTa: BarChart,
    val stepsValue: TextView,
    val distanceValue: TextView,
    val caloriesValue: TextView,
    val timeValue: TextView,
    val waterValue: TextView,
    val categoryTotalText: TextView,
    val categoryAverageText: TextView,
) {
    /**
     * Only steps, distance, calories and time have a second name; water, total and average are
     * reachable only by their primary names.
     */
    val stepsText: TextView get() = stepsValue
    val distanceText: TextView get() = distanceValue
    val caloriesText: TextView get() = caloriesValue
    val durationText: TextView get() = timeValue

    /** The order in which the fragment's merged lazies (app.dispatch.TodayActivityLazyFactory) pass the same views. */
    constructor(
        root: ConstraintLayout,
        achievementsConstraintTa: ConstraintLayout,
        adsView: IkmWidgetAdView,
        avgCountTxtTa: TextView,
        backArrowTodayActivity: ImageView,
        barChartTa: BarChart,
        caloriesCountTxtToday: TextView,
        distanceCountTxtToday: TextView,
        moreIvTa: ImageView,
        runSmallIvTa: ImageView,
        stepsCountTxtToday: TextView,
        timeCountTxtToday: TextView,
        todayActivitySpinner: TextView,
        totalCountTxtTa: TextView,
        waterCountTxtToday: TextView,
    ) : this(
        root, adsView, backArrowTodayActivity, todayActivitySpinner, achievementsConstraintTa, moreIvTa, runSmallIvTa,
        barChartTa, stepsCountTxtToday, distanceCountTxtToday, caloriesCountTxtToday, timeCountTxtToday,
        waterCountTxtToday, totalCountTxtTa, avgCountTxtTa,
    )

    /**
     * The only way to build the binding from the layout itself; the constructors expect views that
     * were already found.
     */
    companion object {
        // Inflates with no parent and looks up every view by id; requireViewById throws on a
        // missing id, so this list and the layout must change together.
        fun inflate(inflater: LayoutInflater): TodayActivityBinding {
            val view = inflater.inflate(R.layout.fragment_today_activity, null, false)
            // Arguments follow the primary constructor's order. For example,
            // achievements_constraint_ta fills menuButton, run_small_iv_ta fills activityIcon, and
            // total_count_txt_ta and avg_count_txt_ta fill the two category texts. Most of these
            // are TextViews, so two swapped ids still compile and show the wrong value.
            return TodayActivityBinding(
                view as ConstraintLayout,
                view.requireViewById<IkmWidgetAdView>(R.id.adsView),
                view.requireViewById<ImageView>(R.id.back_arrow_today_activity),
                view.requireViewById<TextView>(R.id.today_activity_spinner),
                view.requireViewById<View>(R.id.achievements_constraint_ta),
                view.requireViewById<ImageView>(R.id.more_iv_ta),
                view.requireViewById<ImageView>(R.id.run_small_iv_ta),
                view.requireViewById<BarChart>(R.id.bar_chart_ta),
                view.requireViewById<TextView>(R.id.steps_count_txt_today),
                view.requireViewById<TextView>(R.id.distance_count_txt_today),
                view.requireViewById<TextView>(R.id.calories_count_txt_today),
                view.requireViewById<TextView>(R.id.time_count_txt_today),
                view.requireViewById<TextView>(R.id.water_count_txt_today),
                view.requireViewById<TextView>(R.id.total_count_txt_ta),
                view.requireViewById<TextView>(R.id.avg_count_txt_ta),
            )
        }
    }
}
