/*
 * Fills the failed-challenge screen of FailedChallengeFragment and starts background loading for
 * its progress chart. A when on challengeId sets the status image, challenge image, title and
 * header, and sets the description for some ids. A coroutine on Dispatchers.IO then loads the
 * failed progress. When the model has both a start and an end date, run() works out the day
 * labels, the date range and the day count. It stores a ChartMarkerView on fragment.markerView,
 * picking its layout and button label by challenge type. Only after that does it launch either the
 * water bar builder or the generic chart loader on IO.
 */
package app.challenges2

import android.util.Log
import app.repository.ChartMarkerView
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlin.jvm.internal.DateUtils.Companion.countDaysBetween
import kotlin.jvm.internal.DateUtils.Companion.getDateRange
import kotlin.jvm.internal.DateUtils.Companion.getDateRangeStrings
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FailedChallengeSetupJob(
    private val fragment: FailedChallengeFragment
) {

    /**
     * Writes to fragment.binding on the calling thread, so call it on the main thread once the
     * view binding exists and the fragment is attached.
     */
    fun run() {

        // A null challengeId skips all view setup. An id that matches none of the branches also
        // changes nothing, because this when has no else branch.
        fragment.challengeId?.let { id ->
            when (id) {
                "b1" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.fivex5_beginners_start)
                    // Only b1 and the w1–w4 branches set descriptionText, all to the same restart
                    // text; the other ids keep whatever the layout already shows.
                    descriptionText.setText(R.string.desc_restart_bs_1)
                    // Title and header always get the same string in every branch.
                    titleText.text = fragment.getString(R.string._5k_steps_x_5_days_challenge)
                    headerText.text = fragment.getString(R.string._5k_steps_x_5_days_challenge)
                }
                "b2" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.threex7_beginners_start)
                    titleText.text = fragment.getString(R.string._3k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._3k_steps_x_7_days_challenge)
                }
                "b3" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.ten_x7_beginners_start)
                    titleText.text = fragment.getString(R.string._10k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._10k_steps_x_7_days_challenge)
                }
                "b4" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.eight_x4_beginners_started)
                    titleText.text = fragment.getString(R.string._8k_steps_x_4_days_challenge)
                    headerText.text = fragment.getString(R.string._8k_steps_x_4_days_challenge)
                }
                "b5" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.two_half_beginners_started)
                    titleText.text = fragment.getString(R.string._2_5k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._2_5k_steps_x_7_days_challenge)
                }
                "b6" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.fifteen_x10_beginners_started)
                    titleText.text = fragment.getString(R.string._15k_steps_x_10_days_challenge)
                    headerText.text = fragment.getString(R.string._15k_steps_x_10_days_challenge)
                }
                "p1" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.sixx7_pro_started)
                    titleText.text = fragment.getString(R.string._6k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._6k_steps_x_7_days_challenge)
                }
                "p2" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.ten_x5_pro_started)
                    titleText.text = fragment.getString(R.string._10k_steps_x_5_days_challenge)
                    headerText.text = fragment.getString(R.string._10k_steps_x_5_days_challenge)
                }
                "p3" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.twenty_x7_pro_started)
                    titleText.text = fragment.getString(R.string._20k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._20k_steps_x_7_days_challenge)
                }
                "p4" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.sixteen_x4_pro_started)
                    titleText.text = fragment.getString(R.string._16k_steps_x_4_days_challenge)
                    headerText.text = fragment.getString(R.string._16k_steps_x_4_days_challenge)
                }
                "p5" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.fivex6_pro_started)
                    titleText.text = fragment.getString(R.string._5k_steps_x_6_days_challenge)
                    headerText.text = fragment.getString(R.string._5k_steps_x_6_days_challenge)
                }
                "p6" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.failed_challenge_img)
                    challengeImage.setImageResource(R.drawable.thirty_x7_pro_started)
                    titleText.text = fragment.getString(R.string._30k_steps_x_7_days_challenge)
                    headerText.text = fragment.getString(R.string._30k_steps_x_7_days_challenge)
                }
                "w1" -> with(fragment.binding) {
                    // Water challenges differ from step challenges: w1 uses failed_water_img,
                    // while w2–w4 each set their own status image.
                    statusImage.setImageResource(R.drawable.failed_water_img)
                    challengeImage.setImageResource(R.drawable.daily_water_start)
                    descriptionText.setText(R.string.desc_restart_bs_1)
                    // fragment.resources.getString resolves the same resource as
                    // fragment.getString in the other branches.
                    titleText.text = fragment.resources.getString(R.string.daily_water_challenge)
                    headerText.text = fragment.resources.getString(R.string.daily_water_challenge)
                }
                "w2" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.single_water_two_img)
                    challengeImage.setImageResource(R.drawable.no_soda_start)
                    descriptionText.setText(R.string.desc_restart_bs_1)
                    titleText.text = fragment.getString(R.string.no_soda_challenge)
                    headerText.text = fragment.getString(R.string.no_soda_challenge)
                }
                "w3" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.single_water_three_img)
                    challengeImage.setImageResource(R.drawable.glass_before_meal_start)
                    descriptionText.setText(R.string.desc_restart_bs_1)
                    titleText.text = fragment.getString(R.string.glass_before_meal_challenge)
                    headerText.text = fragment.getString(R.string.glass_before_meal_challenge)
                }
                "w4" -> with(fragment.binding) {
                    statusImage.setImageResource(R.drawable.single_water_four_img)
                    challengeImage.setImageResource(R.drawable.herbal_tea_start)
                    descriptionText.setText(R.string.desc_restart_bs_1)
                    titleText.text = fragment.getString(R.string.herbal_tea_challenge)
                    headerText.text = fragment.getString(R.string.herbal_tea_challenge)
                }
            }
        }

        // This load runs in a new scope that is not tied to the fragment's lifecycle. Nothing
        // below waits for it, so it runs at the same time as the chart setup.
        CoroutineScope(Dispatchers.IO).launch {
            loadFailedChallengeProgress(fragment)
        }

        // The chart is built only when the model, both dates and challengeId are all non-null; if
        // any one is missing, the marker and the chart are skipped.
        fragment.challengeModel?.challengeProgressStartDate?.toLong()?.let { startDate ->
            fragment.challengeModel?.challengeProgressEndDate?.toLong()?.let { endDate ->
                fragment.challengeId?.let { challengeId ->
                    val rangeDays = getDateRangeStrings(startDate, endDate)
                    // rangeDays holds the per-day labels; the same list is given to the marker
                    // view and to the chart builder, so their indexes line up.
                    android.util.Log.d("FAILED_TAG", "range days list: $rangeDays")
                    // dateRange and dayCount come from the same start and end values, so the chart
                    // builders get a matching range and length.
                    val dateRange = getDateRange(startDate, endDate)
                    val dayCount = countDaysBetween(startDate, endDate)
                    Log.i("FAILED_TAG", "day range: $dayCount")
                    // Only w1 gets a water bar chart with a target amount; every other id,
                    // including w2–w4, goes to the generic loader.
                    if (challengeId == "w1") {
                        val entries = ArrayList<BarEntry>()
                        // When waterAmount is missing, a target of 0 is passed to the bar builder.
                        val targetAmount = fragment.challengeModel?.waterAmount ?: 0
                        // The marker is assigned to fragment.markerView before the background job
                        // is launched, so it already exists when the chart work starts.
                        fragment.markerView = ChartMarkerView(
                            fragment.requireContext(),
                            R.layout.water_chart_marker_layout,
                            rangeDays
                        )
                        // The water unit is set on the marker only if the model has one; otherwise
                        // the marker keeps its default button state.
                        fragment.challengeModel?.waterUnits?.let {
                            fragment.markerView?.setCurrentButton(it)
                        }

                        CoroutineScope(Dispatchers.IO).launch {
                            // Receives a new, empty entries list made for this call, together with
                            // the day count, the labels and the date range computed above.
                            FailedChallengeBarsCoroutine(
                                dayCount,
                                challengeId,
                                targetAmount,
                                fragment,
                                rangeDays,
                                entries,
                                dateRange
                            ).update()
                        }
                    } else {
                        // The non-water path uses the general chart_marker_layout instead of the
                        // water marker layout.
                        val entries = ArrayList<BarEntry>()
                        fragment.markerView = ChartMarkerView(
                            fragment.requireContext(),
                            R.layout.chart_marker_layout,
                            rangeDays
                        )
                        // w2, w3 and w4 get an empty marker label; every other id, such as b1 or
                        // p3, is labelled "Steps".
                        when (challengeId) {
                            "w4", "w3", "w2" -> {
                                fragment.markerView?.setCurrentButton("")
                            }
                            else -> {
                                fragment.markerView?.setCurrentButton("Steps")
                            }
                        }

                        CoroutineScope(Dispatchers.IO).launch {
                            // Runs on IO with the same per-day inputs that the water path passes,
                            // but without a target amount.
                            FailedChallengeChartLoader(dayCount,challengeId,fragment,rangeDays,entries,dateRange).load()
                        }
                    }
                }
            }
        }

    }
}
