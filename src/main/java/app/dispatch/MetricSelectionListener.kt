/*
 * Routes a radio-button choice of metric key ("steps", "distance", "calories" or "time") to the
 * fragment that owns the picker, so that screen stores the key, updates its label and icon,
 * reloads its data or ad for that key, and closes the picker sheet. One listener class serves five
 * fragment types, and the integer given at construction decides which type the held fragment is
 * cast to. Every branch first stores the key in a field of the fragment and dismisses that
 * fragment's sheet last. The fragment's own loader, and its marker or menu, receive the key in
 * between.
 */
package app.dispatch

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.reports.BottomSheetFragment
import app.reports.MonthlyReportsFragment
import app.reports.RangeReportsFragment
import app.reports.WeeklyReportsFragment
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The fragment and screenId are fixed at construction. onCheckedChanged casts fragment according
 * to screenId, so a mismatched pair throws ClassCastException on the first selection, not at
 * construction.
 */
class MetricSelectionListener(val fragment: Fragment, val screenId: Int) : RadioGroup.OnCheckedChangeListener {

    /**
     * The screen codes 0 to 3 are private, so callers pass raw integers. Any other value, such as
     * 4 or -1, falls through to the weekly report branch.
     */
    private companion object {
        const val TODAY_SCREEN = 0
        const val BOTTOM_SCREEN = 1
        const val MONTHLY_SCREEN = 2
        const val RANGE_SCREEN = 3
    }

    /**
     * Runs on every checked change in the group. The group argument is never read. The outcome
     * depends only on screenId and on which of the fragment's binding button ids equals checkedId.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The outer when picks the fragment type. The inner when picks the metric by comparing
        // checkedId with the ids from that fragment's own radio binding.
        when(screenId) {
            TODAY_SCREEN -> {
                // with() makes the cast fragment the receiver, so its bindings, fields and methods
                // are reached unqualified. The cast throws if the fragment is not a
                // TodayActivityFragment.
                with(fragment as TodayActivityFragment) {
                    val stepData = TodayActivityFragment.stepData
                    // There is no else branch. An id outside the four buttons changes nothing and
                    // leaves the sheet open. This includes the -1 that RadioGroup reports after
                    // clearCheck.
                    when(checkedId) {
                        radioBinding.stepsRadioBtn.id -> {
                            // The key is assigned before the calls below, so the fragment's field
                            // and the value handed to the menu and the ad loader are the same
                            // string.
                            checkedButton = "steps"
                            binding.todayActivitySpinner.text = resources.getString(R.string.steps)
                            binding.activityIcon.setImageResource(R.drawable.run_small)
                            toggleMenu.setCurrentButton(checkedButton)
                            launchNativeAd(checkedButton)
                            // Dismissal comes last, after the label, icon, menu and ad loader have
                            // all been given the new key.
                            bottomSheetDialog.dismiss()
                        }
                        radioBinding.distanceRadioBtn.id -> {
                            checkedButton = "distance"
                            binding.todayActivitySpinner.text = resources.getString(R.string.distance)
                            binding.activityIcon.setImageResource(R.drawable.distance_icon)
                            launchNativeAd(checkedButton)
                            toggleMenu.setCurrentButton(checkedButton)
                            bottomSheetDialog.dismiss()
                        }
                        radioBinding.caloriesRadioBtn.id -> {
                            checkedButton = "calories"
                            binding.todayActivitySpinner.text = resources.getString(R.string.calories)
                            binding.activityIcon.setImageResource(R.drawable.calories_icon)
                            toggleMenu.setCurrentButton(checkedButton)
                            launchNativeAd(checkedButton)
                            bottomSheetDialog.dismiss()
                        }
                        radioBinding.timeRadioBtn.id -> {
                            checkedButton = "time"
                            binding.todayActivitySpinner.text = resources.getString(R.string.time)
                            binding.activityIcon.setImageResource(R.drawable.time_icon)
                            launchNativeAd(checkedButton)
                            toggleMenu.setCurrentButton(checkedButton)
                            bottomSheetDialog.dismiss()
                        }
                    }
                }
            }
            BOTTOM_SCREEN -> {
                // Follows the same pattern for the reports bottom-sheet fragment. Its key lives in
                // selectedMetric, and its ad is loaded before tabView is moved to the key.
                with(fragment as BottomSheetFragment) {
                    val stepCountData = BottomSheetFragment.DEFAULT_TAB
                    when (checkedId) {
                        // Radio ids come from sheetBinding, while the label and icon are on
                        // binding. Keep the two bindings distinct when editing a branch.
                        sheetBinding.stepsRadioBtn.id -> {
                            selectedMetric = "steps"
                            binding.textViewChoice.text = resources.getString(R.string.steps)
                            binding.runSmallIvReports.setImageResource(R.drawable.run_small)
                            loadAdForMetric(selectedMetric)
                            tabView.setCurrentButton(selectedMetric)
                            bottomSheet.dismiss()
                        }

                        sheetBinding.distanceRadioBtn.id -> {
                            selectedMetric = "distance"
                            binding.textViewChoice.text = resources.getString(R.string.distance)
                            binding.runSmallIvReports.setImageResource(R.drawable.distance_icon)
                            loadAdForMetric(selectedMetric)
                            tabView.setCurrentButton(selectedMetric)
                            bottomSheet.dismiss()
                        }

                        sheetBinding.caloriesRadioBtn.id -> {
                            selectedMetric = "calories"
                            binding.textViewChoice.text = resources.getString(R.string.calories)
                            binding.runSmallIvReports.setImageResource(R.drawable.calories_icon)
                            loadAdForMetric(selectedMetric)
                            tabView.setCurrentButton(selectedMetric)
                            bottomSheet.dismiss()
                        }

                        sheetBinding.timeRadioBtn.id -> {
                            selectedMetric = "time"
                            binding.textViewChoice.text = resources.getString(R.string.time)
                            binding.runSmallIvReports.setImageResource(R.drawable.time_icon)
                            loadAdForMetric(selectedMetric)
                            tabView.setCurrentButton(selectedMetric)
                            bottomSheet.dismiss()
                        }
                    }
                }
            }
            MONTHLY_SCREEN -> {
                // Monthly reports keep the key in currentDataType and pass it to loadWeeklyData
                // instead of an ad loader.
                with(fragment as MonthlyReportsFragment) {
                    when(checkedId) {
                        rangeBinding.stepsRadioBtn.id -> {
                            currentDataType = "steps"
                            binding.textViewChoice.text = resources.getString(R.string.steps)
                            binding.runSmallIvReports.setImageResource(R.drawable.run_small)
                            loadWeeklyData(currentDataType)
                            // markerView is nullable. When it is null, the safe call skips only
                            // the marker update, and the data load and dismissal still run.
                            markerView?.setCurrentButton(currentDataType)
                            bottomSheet.dismiss()
                        }
                        // Example: choosing the distance button sets currentDataType to "distance"
                        // and shows the distance string with distance_icon. It then calls
                        // loadWeeklyData("distance"), moves the marker if one exists, and closes
                        // the sheet.
                        rangeBinding.distanceRadioBtn.id -> {
                            currentDataType = "distance"
                            binding.textViewChoice.text = resources.getString(R.string.distance)
                            binding.runSmallIvReports.setImageResource(R.drawable.distance_icon)
                            loadWeeklyData(currentDataType)
                            markerView?.setCurrentButton(currentDataType)
                            bottomSheet.dismiss()
                        }
                        rangeBinding.caloriesRadioBtn.id -> {
                            currentDataType = "calories"
                            binding.textViewChoice.text = resources.getString(R.string.calories)
                            binding.runSmallIvReports.setImageResource(R.drawable.calories_icon)
                            loadWeeklyData(currentDataType)
                            markerView?.setCurrentButton(currentDataType)
                            bottomSheet.dismiss()
                        }
                        rangeBinding.timeRadioBtn.id -> {
                            currentDataType = "time"
                            binding.textViewChoice.text = resources.getString(R.string.time)
                            binding.runSmallIvReports.setImageResource(R.drawable.time_icon)
                            loadWeeklyData(currentDataType)
                            markerView?.setCurrentButton(currentDataType)
                            bottomSheet.dismiss()
                        }
                    }
                }
            }
            RANGE_SCREEN -> {
                // The range fragment reads radio ids from chartLayoutBinding and writes the label
                // and icon through rangeBinding, the reverse naming of the other screens.
                with(fragment as RangeReportsFragment) {
                    val id = RangeReportsFragment.INITIAL_INDEX
                    when(checkedId) {
                        chartLayoutBinding.stepsRadioBtn.id -> {
                            selectedButton = "steps"
                            rangeBinding.textViewChoice.text = resources.getString(R.string.steps)
                            rangeBinding.runSmallIvReports.setImageResource(R.drawable.run_small)
                            // The chart is redrawn with the fragment's current startDate and
                            // endDate. Only the metric changes here, and the selected date range
                            // is kept as it was.
                            drawRangeChart(startDate, endDate, selectedButton)
                            // chartMarker is nullable, so the marker update is skipped when it is
                            // null. The redraw above has already run either way.
                            chartMarker?.setCurrentButton(selectedButton)
                            bottomSheet.dismiss()
                        }
                        chartLayoutBinding.distanceRadioBtn.id -> {
                            selectedButton = "distance"
                            rangeBinding.textViewChoice.text = resources.getString(R.string.distance)
                            rangeBinding.runSmallIvReports.setImageResource(R.drawable.distance_icon)
                            drawRangeChart(startDate, endDate, selectedButton)
                            chartMarker?.setCurrentButton(selectedButton)
                            bottomSheet.dismiss()
                        }
                        chartLayoutBinding.caloriesRadioBtn.id -> {
                            selectedButton = "calories"
                            rangeBinding.textViewChoice.text = resources.getString(R.string.calories)
                            rangeBinding.runSmallIvReports.setImageResource(R.drawable.calories_icon)
                            drawRangeChart(startDate, endDate, selectedButton)
                            chartMarker?.setCurrentButton(selectedButton)
                            bottomSheet.dismiss()
                        }
                        chartLayoutBinding.timeRadioBtn.id -> {
                            selectedButton = "time"
                            rangeBinding.textViewChoice.text = resources.getString(R.string.time)
                            rangeBinding.runSmallIvReports.setImageResource(R.drawable.time_icon)
                            drawRangeChart(startDate, endDate, selectedButton)
                            chartMarker?.setCurrentButton(selectedButton)
                            bottomSheet.dismiss()
                        }
                    }
                }
            }
            // Any other screen id is the weekly report
            else -> {
                // Weekly reports are the fallback for every unlisted screenId. A new screen code
                // needs its own branch above, or its fragment will be cast to
                // WeeklyReportsFragment and throw.
                with(fragment as WeeklyReportsFragment) {
                    val id = WeeklyReportsFragment.DEFAULT_INDEX
                    when(checkedId) {
                        // As in the other report screens, radio ids come from a separate binding,
                        // here chartBinding, while the label and icon are set through binding.
                        chartBinding.stepsRadioBtn.id -> {
                            checkedButton = "steps"
                            binding.textViewChoice.text = resources.getString(R.string.steps)
                            binding.runSmallIvReports.setImageResource(R.drawable.run_small)
                            // loadChartData receives the newly stored key, and chartMarker is then
                            // given the same key if it is not null.
                            loadChartData(checkedButton)
                            chartMarker?.setCurrentButton(checkedButton)
                            // The sheet closes only after the chart reload has been started with
                            // the new key.
                            bottomSheet.dismiss()
                        }
                        chartBinding.distanceRadioBtn.id -> {
                            checkedButton = "distance"
                            binding.textViewChoice.text = resources.getString(R.string.distance)
                            binding.runSmallIvReports.setImageResource(R.drawable.distance_icon)
                            loadChartData(checkedButton)
                            chartMarker?.setCurrentButton(checkedButton)
                            bottomSheet.dismiss()
                        }
                        chartBinding.caloriesRadioBtn.id -> {
                            checkedButton = "calories"
                            binding.textViewChoice.text = resources.getString(R.string.calories)
                            binding.runSmallIvReports.setImageResource(R.drawable.calories_icon)
                            loadChartData(checkedButton)
                            chartMarker?.setCurrentButton(checkedButton)
                            bottomSheet.dismiss()
                        }
                        chartBinding.timeRadioBtn.id -> {
                            checkedButton = "time"
                            binding.textViewChoice.text = resources.getString(R.string.time)
                            binding.runSmallIvReports.setImageResource(R.drawable.time_icon)
                            loadChartData(checkedButton)
                            chartMarker?.setCurrentButton(checkedButton)
                            bottomSheet.dismiss()
                        }
                    }
                }
            }
        }
    }
}
