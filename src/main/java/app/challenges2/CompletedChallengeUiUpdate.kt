/*
 * Sets the medal and texts for the finished challenge's id and marks it "Not Started" through the
 * shared view model. It zeroes that id's counters in the running StepCounterService and builds
 * date ranges from the stored start and end timestamps. From these it picks the water bar loader
 * for "w1" or the general chart loader for other ids, then launches completeChallenge. Each launch
 * uses a fresh CoroutineScope(Dispatchers.IO), so chart loading and completeChallenge run
 * concurrently with no order between them.
 */
package app.challenges2

import android.content.Context
import android.util.Log
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.repository.ChartMarkerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.BarEntry
import java.util.ArrayList

/**
 * Fills the completed-challenge screen for the challenge in uniqueId, resets its stored progress,
 * then rebuilds the chart and archives the challenge (completeChallenge) in background coroutines.
 */
fun CompletedChallengeFragment.CompletedChallengeUiUpdate() {
    // Copies to locals so the null checks below smart-cast, which the mutable properties would not
    // allow.
    val uniqueSID = uniqueId
    val activity = activity
    // Medal and text are set only while the fragment is attached and has an id; the reset below
    // runs even when activity is null, the chart only while a context is attached.
    if (activity != null && uniqueSID != null) {

        // Ids "b1" to "b6" and "p1" to "p6" build wonText from challengeSteps and challengeDays;
        // "w1" to "w4" use getChallengeTitle instead. An id matching no branch leaves all three
        // views as they were. A null step or day value is printed as "null" by the string
        // template.
        when (uniqueSID) {
            "b1" -> {
                binding.medalImage.setImageResource(R.drawable.five_five_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._5k_steps_x_5_days_challenge))
            }

            "b2" -> {
                binding.medalImage.setImageResource(R.drawable.three_seven_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._3k_steps_x_7_days_challenge))
            }

            "b3" -> {
                binding.medalImage.setImageResource(R.drawable.ten_seven_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._10k_steps_x_7_days_challenge))
            }

            "b4" -> {
                binding.medalImage.setImageResource(R.drawable.eight_four_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._8k_steps_x_4_days_challenge))
            }

            "b5" -> {
                binding.medalImage.setImageResource(R.drawable.two_half_six_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._2_5k_steps_x_7_days_challenge))
            }

            "b6" -> {
                binding.medalImage.setImageResource(R.drawable.fifteen_ten_begin_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._15k_steps_x_10_days_challenge))
            }

            "p1" -> {
                binding.medalImage.setImageResource(R.drawable.six_seven_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._6k_steps_x_7_days_challenge))
            }

            "p2" -> {
                binding.medalImage.setImageResource(R.drawable.ten_five_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._10k_steps_x_5_days_challenge))
            }

            "p3" -> {
                binding.medalImage.setImageResource(R.drawable.twenty_seven_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._20k_steps_x_7_days_challenge))
            }

            "p4" -> {
                binding.medalImage.setImageResource(R.drawable.sixteen_four_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._16k_steps_x_4_days_challenge))
            }

            "p5" -> {
                binding.medalImage.setImageResource(R.drawable.five_six_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._5k_steps_x_6_days_challenge))
            }

            "p6" -> {
                binding.medalImage.setImageResource(R.drawable.thirty_ten_pro_medal)
                binding.wonText.text = "You rocked and won The ${challengeData?.challengeSteps} ${challengeData?.challengeDays} Challenge"
                binding.challengeNameText.setText(getString(R.string._30k_steps_x_7_days_challenge))
            }

            "w1" -> {
                binding.medalImage.setImageResource(R.drawable.daily_water_medal)
                // A null name reaches getChallengeTitle as the text "null", because toString is
                // called on the nullable value.
                binding.wonText.text = "You rocked and won The ${com.moloco.sdk.internal.publisher.nativead.q_2.getChallengeTitle(activity, challengeData?.name.toString())}"
                binding.challengeNameText.setText(resources.getString(R.string.daily_water_challenge))
            }

            "w2" -> {
                binding.medalImage.setImageResource(R.drawable.no_soda_medal)
                binding.wonText.text = "You rocked and won The ${com.moloco.sdk.internal.publisher.nativead.q_2.getChallengeTitle(activity, challengeData?.name.toString())}"
                binding.challengeNameText.setText(getString(R.string.no_soda_challenge))
            }

            "w3" -> {
                binding.medalImage.setImageResource(R.drawable.glass_before_meal_medal)
                binding.wonText.text = "You rocked and won The ${com.moloco.sdk.internal.publisher.nativead.q_2.getChallengeTitle(activity, challengeData?.name.toString())}"
                binding.challengeNameText.setText(getString(R.string.glass_before_meal_challenge))
            }

            "w4" -> {
                binding.medalImage.setImageResource(R.drawable.herbal_tea_medal)
                binding.wonText.text = "You rocked and won The ${com.moloco.sdk.internal.publisher.nativead.q_2.getChallengeTitle(activity, challengeData?.name.toString())}"
                binding.challengeNameText.setText(getString(R.string.herbal_tea_challenge))
            }

        }

    }


    // Set for every id, including ids that matched no branch or when activity was null.
    binding.congratsText.text = "Congratulations!!!"
    // Runs for any non-null id, whether or not it matched a branch above.
    uniqueId?.let { sharedViewModel.value.updateChallengeStatus(it, "Not Started") }

    if (uniqueId != null) {

        // Reset every stored step counter of this challenge
        StepCounterService.instance?.previousStepCounts?.put(uniqueId!!, 0)
        // Through instance?., these puts do nothing when no service instance is set; each map gets
        // the id mapped to 0.
        StepCounterService.instance?.challengeProgress?.put(uniqueId!!, 0)
        StepCounterService.instance?.challengeStepCounts?.put(uniqueId!!, 0)
        StepCounterService.instance?.uniqueIdStepCounts?.put(uniqueId!!, 0)
        StepCounterService.instance?.challengeDaySteps?.put(uniqueId!!, 0)
        StepCounterService.instance?.challengeStepsBase?.put(uniqueId!!, 0)

        // resetUniqueIdChallengeSteps is called on a newly constructed StepCounterService,
        // separate from the instance whose maps were zeroed above.
        val stepCounterService = StepCounterService()
        stepCounterService.resetUniqueIdChallengeSteps(uniqueId!!)

    }

    if (challengeData != null) {
        if (challengeData?.challengeProgressStartDate != null && challengeData?.challengeProgressEndDate != null) {

            // The timestamps are stored as text; toLong throws NumberFormatException if the text
            // is not a whole number.
            val startDateTimestamp = challengeData?.challengeProgressStartDate?.toLong()
            val endDateTimestamp = challengeData?.challengeProgressEndDate?.toLong()
            val uniqueID = uniqueId

            // Repeats the date checks and adds the id, so the !! on the parsed timestamps below
            // follows from the non-null strings.
            if (challengeData?.challengeProgressStartDate != null && challengeData?.challengeProgressEndDate != null && uniqueID != null) {

                // datesList feeds both the chart marker and the loaders; the Log line prints it.
                val datesList = kotlin.jvm.internal.DateUtils.getDateRangeStrings(startDateTimestamp!!, endDateTimestamp!!)
                Log.i("FAILED_TAG", "range days list: $datesList")

                // The nested date list and the day count are computed once here and passed to
                // whichever loader runs.
                val listOfListOfDates = kotlin.jvm.internal.DateUtils.getDateRange(startDateTimestamp, endDateTimestamp)

                val daysRangeFormatted = kotlin.jvm.internal.DateUtils.countDaysBetween(startDateTimestamp, endDateTimestamp)
                Log.i("FAILED_TAG", "day range: $daysRangeFormatted")

                val fragmentContext: Context? = this.context
                // "w1" takes this branch whenever a context is attached, using the water marker
                // layout and the stored waterAmount, which defaults to 0 when null.
                if (fragmentContext != null && uniqueID == "w1") {
                    val stepsListWater = ArrayList<BarEntry>()
                    val waterAmount = challengeData?.waterAmount ?: 0
                    val context: Context = fragmentContext
                    // dataSource is assigned on the calling thread before the coroutine starts.
                    dataSource = ChartMarkerView(context, R.layout.water_chart_marker_layout, datesList)

                    CoroutineScope(Dispatchers.IO).launch {

                        // The loader gets the fragment itself plus the empty entry list it is
                        // handed to fill.
                        CompletedChallengeBarLoader(daysRangeFormatted, uniqueID, waterAmount, this@CompletedChallengeUiUpdate, datesList, stepsListWater, listOfListOfDates).load()

                    }
                } else if (fragmentContext != null) {
                    val stepsList = ArrayList<BarEntry>()
                    val context: Context = fragmentContext
                    // Other ids share the general marker layout; setCurrentButton below sets its
                    // unit text.
                    dataSource = ChartMarkerView(context, R.layout.chart_marker_layout, datesList)

                    // Step challenges get "Steps"; "w2" to "w4" get an empty string.
                    when (uniqueID) {

                        "w1" -> dataSource?.setCurrentButton(challengeData?.waterUnits ?: "")
                        "w2" -> dataSource?.setCurrentButton("")
                        "w3" -> dataSource?.setCurrentButton("")
                        "w4" -> dataSource?.setCurrentButton("")
                        else -> dataSource?.setCurrentButton("Steps")

                    }

                    CoroutineScope(Dispatchers.IO).launch {

                        // Runs on the IO dispatcher in its own scope, receiving the fragment, the
                        // empty entry list and both date lists.
                        completedChallengeChartLoader(daysRangeFormatted, uniqueID, this@CompletedChallengeUiUpdate, stepsList, listOfListOfDates, datesList)

                    }
                }
            }
        }
    }

    // Captured before launch, so the coroutine works on the challenge as it is now even if
    // challengeData is replaced later.
    val currentChallengeData = challengeData
    CoroutineScope(Dispatchers.IO).launch {

        // Runs whether or not challengeData is null, and whether or not a chart loader was
        // started.
        completeChallenge(currentChallengeData, this@CompletedChallengeUiUpdate)

    }


}
