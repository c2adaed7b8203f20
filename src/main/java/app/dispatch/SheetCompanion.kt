/*
 * Writes the step, distance, calorie, duration and water figures into the home fragment's views.
 * updateStepsDisplay formats each value and refreshes goal progress, then asks the fragment to
 * update motivation and challenges. The water methods read the goal, unit, cup size and intake
 * from the fragment's user preferences. Each method does nothing while the fragment has no
 * activity.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.AppDateUtils

class SheetCompanion(val fragment: HomeFragment) {


    fun updateStepsDisplay(steps: Int, duration: Int, distance: Float, calories: Float) {
        val activity = fragment.activity ?: return
        Log.i("edit_steps_prev", "home fragment: $steps , $calories , $distance , $duration")
        with(fragment.getBinding()) {
            // Update step count

            labelText.text = AppDateUtils.formatCount(steps)

            // The fixed pattern with English symbols always gives two decimals and a dot
            // separator, whatever the device locale. For example, 3.456 becomes 3.46 and 0.5
            // becomes 0.50.
            val format: NumberFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))
            detailText.text = format.format(AppDateUtils.convertDistanceToUserUnit(activity, distance.toDouble()))

            // Update burned calories
            subtitleText.text = calories.toInt().toString()

            footerText1.text = fragment.formatDuration(duration)

            // Progress stays unchanged when no step goal is set.
            fragment.stepGoal?.let {
                // Progress is a whole-number percentage of the goal. For example, 4500 steps
                // against a 6000 goal gives 450000 / 6000 = 75. The value is not capped here, so
                // 9000 steps gives 150.
                val calculation = (steps * 100) / (it.toInt())
                progressIndicator.progress = (calculation)
            }
            fragment.updateMotivationAndChallenges()

        }
    }

    /**
     * Called after the water sheet saved a new goal or cup size: the water card and the add-a-cup
     * button show the new values.
     */
    fun onUpdateDataFromDialog(updated: Boolean) {
        if (!updated || fragment.activity == null) return
        val preferences = fragment.getUserPrefs()
        // Intake is reread from preferences with a default of 0. The cup button falls back to 100
        // when no cup size is saved.
        onCurrentWaterIntakeChanged(preferences.waterPrefs.getInt("currentWaterIntake", 0))
        fragment.getBinding().addWaterText.text =
            "${preferences.waterPrefs.getInt("cupSize", 100)} ${preferences.waterUnit()}"
    }

    fun onCurrentWaterIntakeChanged(newValue: Int) {
        // Any exception while building the text is logged and swallowed, so callers never see it.
        try {

            val context: Context? = (fragment.activity)

            // With an intake of 750, a goal of 2000 and the unit ml, the text is the water string
            // followed by ": 750/2000 ml".
            context?.let { (fragment.getBinding().emptyText).setText(it.getString(R.string.water) + ": " + newValue + "/" + fragment.getUserPrefs().waterGoal() + " " + fragment.getUserPrefs().waterUnit()) }
        } catch (e: Exception) {
            Log.i("water_intake", "onCurrentWaterIntakeChanged: $e")
        }
    }
}
