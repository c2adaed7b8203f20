/*
 * Routes clicks on the health screen to one action, chosen by the clickId fixed at construction
 * rather than by the view that was clicked. Each action works on state owned by the
 * HealthFragment: its dialogs and bound sheets, and the preferences behind healthSP and
 * getPreferenceHelper. The listener keeps nothing of its own apart from the fragment and the id.
 * The range sheet needs its steps in order: id 3 fills the fields from saved
 * "rangeStartTime"/"rangeEndTime", ids 15–18 open month and year pickers, and id 9 reads the
 * fields back, checks them, loads the chart and saves both keys for the next id 3.
 */
package app.history

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.helpers.DateEditHelper
import kotlin.jvm.internal.DateUtils
import i9.WindowUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Attach one instance per control, each with the id of the branch it should run. Passing a wrong
 * id fails silently, because any unlisted value runs the else branch.
 */
class HealthClickListener(
    val healthFragment: HealthFragment,
    val clickId: Int
) : View.OnClickListener {
    /**
     * The view argument is never read, so a null view is harmless; only clickId decides what
     * happens.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                // The card's root is set as content on every open, so the fragment must have
                // inflated bloodPressureCard before this listener fires.
                healthFragment.bloodPressureDialog.setContentView(healthFragment.bloodPressureCard.root)
                healthFragment.bloodPressureDialog.show()
            }

            1 -> {
                healthFragment.sugarDialog.setContentView(healthFragment.sugarCard.root)
                healthFragment.sugarDialog.show()
            }

            2 -> {
                // The null-safe let skips the background call when the dialog has no window yet,
                // and the summary sheet is still shown.
                healthFragment.summaryDialog.window?.let { WindowUtils.setWindowBackground(0, it) }
                healthFragment.summaryDialog.setContentView(healthFragment.summaryBttmSheet.root)
                healthFragment.summaryDialog.show()

            }


            3 -> {
                // Both reads fall back to an empty string when the key is missing, so the !! does
                // not throw for a range that was never saved.
                val startDate = healthFragment.healthSP.prefs.getString("rangeStartTime", "")!!
                val endDate = healthFragment.healthSP.prefs.getString("rangeEndTime", "")!!


                // A default range is built only when both keys are empty. The else branch needs
                // both strings to hold three space-separated parts, the form id 9 writes.
                if (startDate == "" && endDate == "") {
                    val month = healthFragment.getCurrentMonthShort()
                    // The last element of the list from getPreviousFiveDays becomes the range
                    // start, so that list must be non-empty. Its entries are expected as "<month>
                    // <day> <year>".
                    val fiveDaysBefore = healthFragment.getPreviousFiveDays()
                    println("previous seven days: $fiveDaysBefore")
                    val sevenDaysBefore = fiveDaysBefore[fiveDaysBefore.size - 1]
                    println("seven days before: $sevenDaysBefore")

                    // The end side shows today: the day of month from DateUtils and the short
                    // month name from the fragment.
                    healthFragment.rangeBottomSheet.endDayRange.setText(DateUtils.getTodayDayOfMonth())
                    healthFragment.rangeBottomSheet.endMonthRange.text = month

                    // year range
                    healthFragment.rangeBottomSheet.startTimeAmPmBs.text = DateUtils.getCurrentYear()
                    // Both year fields start at the current year. The start year is replaced below
                    // with the year parsed from the range start, which matters when that start
                    // falls in the previous year.
                    healthFragment.rangeBottomSheet.endTmAmPmBs.text = DateUtils.getCurrentYear()

                    // Splitting on single spaces gives index 0 as the month, 1 as the day and 2 as
                    // the year. For example, "<month> <day> <year>" gives month2 = month, day =
                    // day and year2 = year. Fewer than three parts throws.
                    val day = sevenDaysBefore.split(" ")[1]
                    val month2 = sevenDaysBefore.split(" ")[0]
                    val year2 = sevenDaysBefore.split(" ")[2]
                    Log.i(
                        "health",
                        "init: day: $day, month: $month2, year: $year2"
                    )
                    healthFragment.rangeBottomSheet.startDayRange.setText(day)
                    healthFragment.rangeBottomSheet.startMonthRange.text = month2
                    healthFragment.rangeBottomSheet.startTimeAmPmBs.text = year2

                    // Range of days
                    healthFragment.rangeBottomSheet.weekDaysTxtBs.text = "${month2} ${day} - ${month} ${DateUtils.getTodayDayOfMonth()}"

                } else {
                    // The saved strings come from id 9 in the form "month day year", so the same
                    // index mapping as the default branch applies to both ends.
                    val day2 = startDate.split(" ")[1]
                    val month3 = startDate.split(" ")[0]
                    val year3 = startDate.split(" ")[2]


                    val day3 = endDate.split(" ")[1]
                    val month4 = endDate.split(" ")[0]
                    val year4 = endDate.split(" ")[2]


                    healthFragment.rangeBottomSheet.startDayRange.setText(day2)
                    healthFragment.rangeBottomSheet.startMonthRange.setText(month3)
                    healthFragment.rangeBottomSheet.startTimeAmPmBs.setText(year3)

                    healthFragment.rangeBottomSheet.endDayRange.setText(day3)
                    healthFragment.rangeBottomSheet.endMonthRange.setText(month4)
                    healthFragment.rangeBottomSheet.endTmAmPmBs.setText(year4)

                    // Range of days
                    healthFragment.rangeBottomSheet.weekDaysTxtBs.text = "${month3} ${day2} - ${month4} ${day3}"
                }

                // The sheet is attached and shown only after every field has been filled, so it
                // opens showing the current range.
                healthFragment.rangeDialog.setContentView(healthFragment.rangeBottomSheet.rootView)
                healthFragment.rangeDialog.show()
            }

            4 -> {
                // Precondition: the fragment must be attached to a HomeActivity. Otherwise this
                // cast throws, because the activity is either another type or null.
                val homeActivity = healthFragment.activity as HomeActivity
                // The sheet is cached in a HomeActivity static field, so later taps reuse one
                // instance and a new sheet is built only the first time.
                if (HomeActivity.addWeightSheet == null) {
                    HomeActivity.addWeightSheet = AddWeightSheet()
                    Log.i("add_weight_sheet", "showAddWeightDialog: addWeightSheet is null")
                }
                // isAdded stops a quick second tap from calling show on a DialogFragment that is
                // already in the fragment manager, which would throw IllegalStateException.
                if (!HomeActivity.addWeightSheet!!.isAdded) {
                    HomeActivity.addWeightSheet?.show(homeActivity.supportFragmentManager, "AddWeightSheet")
                }
            }

            // Same lazy-create and show-once pattern as id 4, applied to the blood-pressure entry
            // sheet.
            5 -> {
                val homeActivity = healthFragment.activity as HomeActivity
                if (HomeActivity.bpValueSheet == null) {
                    HomeActivity.bpValueSheet = BPValuesSheet()
                    Log.i("bp_value_sheet", "showBPValuesDialog: bpValueSheet is null")
                }
                if (!HomeActivity.bpValueSheet!!.isAdded) {
                    HomeActivity.bpValueSheet?.show(homeActivity.supportFragmentManager, "BPValuesSheet")
                }
            }

            // Same pattern as ids 4 and 5, applied to the sugar entry sheet and its own static
            // cache.
            6 -> {
                val homeActivity = healthFragment.activity as HomeActivity
                if (HomeActivity.sugarValuesSheet == null) {
                    HomeActivity.sugarValuesSheet = SugarValuesSheet()
                    Log.i("sugar_value_sheet", "showSugarValuesDialog: sugarValuesSheet is null")
                }
                if (!HomeActivity.sugarValuesSheet!!.isAdded) {
                    HomeActivity.sugarValuesSheet?.show(homeActivity.supportFragmentManager, "SugarValuesSheet")
                }
            }

            7 -> {
                // The action id only resolves while the health menu is the current navigation
                // destination; from anywhere else navigate throws IllegalArgumentException.
                healthFragment.findNavController()
                    .navigate(R.id.action_health_menu_to_healthHistoryFragment, null, null)
            }

            8 -> {
                // Unlike ids 4–6, this branch checks the activity type first, so the analytics
                // event is simply skipped under any other host.
                if (healthFragment.activity is HomeActivity) {
                    (healthFragment.activity as HomeActivity).logEvent("BMI_edit_clicked")
                }

                healthFragment.bloodPressureDialog.window?.let { WindowUtils.setWindowBackground(0, it) }

                // The sheet is shown before its fields are filled. The assignments below still
                // appear at once because they update live views.
                healthFragment.bmiDialog.setContentView(healthFragment.bmiValuesSheet.root)
                healthFragment.bmiDialog.show()

                // When nothing is stored, weight falls back to 75 and height to 170. The number is
                // shown as stored, with no conversion between units.
                val userDummyWeight =
                    healthFragment.getPreferenceHelper.prefs.getInt("userDummyWeight", 75)
                val userDummyHeight =
                    healthFragment.getPreferenceHelper.prefs.getInt("userDummyHeight", 170)


                // getDummyHeight must return "feet:inches". For example, "5:7" gives ftUserHeight
                // = 5 and ftUserHeight2 = 7. A missing colon or a non-numeric part throws, even
                // when the cm layout ends up shown.
                val ftUserHeight = healthFragment.getPreferenceHelper.getDummyHeight().split(":")[0].toInt()

                val ftUserHeight2 = healthFragment.getPreferenceHelper.getDummyHeight().split(":")[1].toInt()

                // Units default to "cm" and "kg" when unset, so a first-time user sees the metric
                // layout.
                val heightUnits =
                    healthFragment.getPreferenceHelper.prefs.getString("userDummyHeightUnits", "cm")!!
                val weightUnits =
                    healthFragment.getPreferenceHelper.prefs.getString("userDummyWeightUnits", "kg")!!

                // The match ignores case. A stored unit other than kg or lbs leaves both toggles
                // and the unit label as they were.
                if (weightUnits.equals("kg", true)) {
                    healthFragment.bmiValuesSheet.weightLbsBtn.isChecked = false
                    healthFragment.bmiValuesSheet.weightKgBtn.isChecked = true

                    healthFragment.bmiValuesSheet.weightLbsBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))
                    healthFragment.bmiValuesSheet.weightKgBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))

                    healthFragment.bmiValuesSheet.weightUnitText.text = "kg"
                } else if (weightUnits.equals("lbs", true)) {
                    healthFragment.bmiValuesSheet.weightLbsBtn.isChecked = true
                    healthFragment.bmiValuesSheet.weightKgBtn.isChecked = false

                    healthFragment.bmiValuesSheet.weightLbsBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))
                    healthFragment.bmiValuesSheet.weightKgBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))

                    healthFragment.bmiValuesSheet.weightUnitText.text = "lbs"
                }

                // The weight text is set whatever the unit, so the field shows the raw stored
                // number.
                healthFragment.bmiValuesSheet.weightInput.setText(userDummyWeight.toString())

                // This match is case-sensitive: only exactly "ft" selects the feet/inches layout,
                // and any other value gets the cm layout.
                if (heightUnits == "ft") {
                    healthFragment.bmiValuesSheet.heightFtBtn.isChecked = true
                    healthFragment.bmiValuesSheet.heightCmBtn.isChecked = false

                    healthFragment.bmiValuesSheet.heightFtBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))
                    healthFragment.bmiValuesSheet.heightCmBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))


                    healthFragment.bmiValuesSheet.heightCmInput.visibility = View.GONE
                    healthFragment.bmiValuesSheet.heightCmUnit.visibility = View.GONE
                    healthFragment.bmiValuesSheet.heightFeetInput.visibility = View.VISIBLE
                    healthFragment.bmiValuesSheet.heightFeetUnit.visibility = View.VISIBLE
                    healthFragment.bmiValuesSheet.heightInchInput.visibility = View.VISIBLE
                    healthFragment.bmiValuesSheet.heightInchUnit.visibility = View.VISIBLE

                    Log.i(
                        "HEALTH_TAG",
                        "bmiValueBottomSheetInit user Height: $ftUserHeight $ftUserHeight2"
                    )
                    // In feet mode the stored cm value is not used; the two parsed parts fill the
                    // feet and inch fields.
                    healthFragment.bmiValuesSheet.heightFeetInput.setText(ftUserHeight.toString())
                    healthFragment.bmiValuesSheet.heightInchInput.setText(ftUserHeight2.toString())
                } else {
                    healthFragment.bmiValuesSheet.heightFtBtn.isChecked = false
                    healthFragment.bmiValuesSheet.heightCmBtn.isChecked = true

                    healthFragment.bmiValuesSheet.heightFtBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))
                    healthFragment.bmiValuesSheet.heightCmBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))


                    healthFragment.bmiValuesSheet.heightCmInput.visibility = View.VISIBLE
                    healthFragment.bmiValuesSheet.heightCmUnit.visibility = View.VISIBLE
                    healthFragment.bmiValuesSheet.heightFeetInput.visibility = View.GONE
                    healthFragment.bmiValuesSheet.heightFeetUnit.visibility = View.GONE
                    healthFragment.bmiValuesSheet.heightInchInput.visibility = View.GONE
                    healthFragment.bmiValuesSheet.heightInchUnit.visibility = View.GONE


                    Log.i("HEALTH_TAG", "bmiValueBottomSheetInit user Height: $userDummyHeight")
                    // In cm mode only the single integer from "userDummyHeight" is shown.
                    healthFragment.bmiValuesSheet.heightCmInput.setText(userDummyHeight.toString())
                }
            }

            9 -> {
                // startDate and endDate are written to the fragment before validation, so they
                // change even when a check below fails. Their "month day year" form matches what
                // id 3 splits.
                healthFragment.startDate =
                    healthFragment.rangeBottomSheet.startMonthRange.text.toString() + " " + healthFragment.rangeBottomSheet.startDayRange.text.toString() + " " + healthFragment.rangeBottomSheet.startTimeAmPmBs.text.toString()
                healthFragment.endDate =
                    healthFragment.rangeBottomSheet.endMonthRange.text.toString() + " " + healthFragment.rangeBottomSheet.endDayRange.text.toString() + " " + healthFragment.rangeBottomSheet.endTmAmPmBs.text.toString()
                // rangeStart and rangeEnd hold the same text as the fragment fields and are kept
                // locally for parsing.
                val rangeStart =
                    healthFragment.rangeBottomSheet.startMonthRange.text.toString() + " " + healthFragment.rangeBottomSheet.startDayRange.text.toString() + " " + healthFragment.rangeBottomSheet.startTimeAmPmBs.text.toString()
                val rangeEnd =
                    healthFragment.rangeBottomSheet.endMonthRange.text.toString() + " " + healthFragment.rangeBottomSheet.endDayRange.text.toString() + " " + healthFragment.rangeBottomSheet.endTmAmPmBs.text.toString()


                val validatedMonthStart =
                    healthFragment.rangeBottomSheet.startMonthRange.text.toString()
                val validatedMonthEnd =
                    healthFragment.rangeBottomSheet.endMonthRange.text.toString()
                val validatedDayStart =
                    healthFragment.rangeBottomSheet.startDayRange.text.toString()
                val validatedDayEnd =
                    healthFragment.rangeBottomSheet.endDayRange.text.toString()

                // Ensure that all fields are filled
                if (validatedDayStart.isNotEmpty() && validatedDayEnd.isNotEmpty()) {
                    // Only month and day are compared, so equal month and day values are rejected
                    // even when the years differ.
                    if (validatedMonthStart == validatedMonthEnd && validatedDayStart == validatedDayEnd) {
                        Toast.makeText(
                            healthFragment.requireContext(),
                            "Start date and end date cannot be same",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Both days must lie between 1 and 31
                        if (healthFragment.rangeBottomSheet.startDayRange.text.toString()
                                .toIntOrNull() in 1..31 &&
                            healthFragment.rangeBottomSheet.endDayRange.text.toString()
                                .toIntOrNull() in 1..31
                        ) {


                            Log.i(
                                "range",
                                "initListener: ${healthFragment.startDate}, ${healthFragment.endDate}"
                            )


                            // Precondition: the month fields must hold English short month names,
                            // because parse throws ParseException on text it cannot match. Default
                            // lenient parsing accepts a single-digit day such as "5" against dd.
                            val simpleDateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                            val calendarStart = Calendar.getInstance()
                            val calendarEnd = Calendar.getInstance()
                            calendarStart.time =
                                simpleDateFormat.parse(rangeStart) ?: Calendar.getInstance().time
                            calendarEnd.time =
                                simpleDateFormat.parse(rangeEnd) ?: Calendar.getInstance().time

                            // Ensure that start date is not greater than end date
                            if (calendarStart.after(calendarEnd)) {
                                Toast.makeText(
                                    healthFragment.requireContext(),
                                    "Start date cannot be greater than end date",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // The sheet's summary line and the fragment's range label both
                                // show the accepted pair. The chart is loaded in between with the
                                // same strings.
                                healthFragment.rangeBottomSheet.weekDaysTxtBs.text = healthFragment.startDate +
                                        " - " + healthFragment.endDate

                                healthFragment.loadRangeChartData(
                                    healthFragment.startDate,
                                    healthFragment.endDate
                                )

                                healthFragment.binding.rangeTvHealth.text =
                                    "${healthFragment.startDate} - ${healthFragment.endDate}"

                                // Store start and end time
                                healthFragment.healthSP.editor.putString(
                                    "rangeStartTime",
                                    healthFragment.startDate
                                )
                                // Each apply writes asynchronously. These two keys are what id 3
                                // reads to prefill the sheet next time.
                                healthFragment.healthSP.editor.apply()

                                healthFragment.healthSP.editor.putString("rangeEndTime", healthFragment.endDate)
                                healthFragment.healthSP.editor.apply()

                                // The sheet closes only on this success path; after any toast it
                                // stays open so the user can correct the fields.
                                healthFragment.rangeDialog.dismiss()
                            }
                        } else {
                            // Reached when either day text is not an integer or lies outside
                            // 1..31, for example "0", "32" or "x". toIntOrNull gives null for "x",
                            // and null is never in 1..31.
                            Toast.makeText(
                                healthFragment.requireContext(),
                                "Invalid date",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(
                        healthFragment.requireContext(),
                        "Please enter a valid date",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            10 -> {
                // Cancel for the range sheet: it closes without touching the saved keys or the
                // fragment's range fields.
                healthFragment.rangeDialog.dismiss()

            }

            11 -> {
                // Ids 11–13 only dismiss their dialogs; the content views remain bound to the
                // fragment for the next open.
                healthFragment.bloodPressureDialog.dismiss()
            }

            12 -> {
                healthFragment.sugarDialog.dismiss()
            }

            13 -> {
                healthFragment.summaryDialog.dismiss()
            }

            14 -> {
                // The label text acts as the toggle state: "mmol/L" switches to mg/dL, and any
                // other text switches to mmol/L.
                if (healthFragment.summaryBttmSheet.unitText.text == "mmol/L") {
                    healthFragment.summaryBttmSheet.unitText.text = "mg/dL"
                    // switch_left goes with mg/dL and switch_right with mmol/L. Each direction
                    // shows one set of four fields and hides the other four.
                    healthFragment.summaryBttmSheet.unitSwitch.setImageResource(R.drawable.switch_left)

                    healthFragment.summaryBttmSheet.mmolSecondField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mmolThirdField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mmolFourthField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mmolFirstField.visibility = View.GONE

                    healthFragment.summaryBttmSheet.mgDlSecondField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mgDlThirdField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mgDlFourthField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mgDlFirstField.visibility = View.VISIBLE

                } else {
                    healthFragment.summaryBttmSheet.unitText.text = "mmol/L"
                    healthFragment.summaryBttmSheet.unitSwitch.setImageResource(R.drawable.switch_right)

                    healthFragment.summaryBttmSheet.mmolSecondField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mmolThirdField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mmolFourthField.visibility = View.VISIBLE
                    healthFragment.summaryBttmSheet.mmolFirstField.visibility = View.VISIBLE

                    healthFragment.summaryBttmSheet.mgDlSecondField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mgDlThirdField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mgDlFourthField.visibility = View.GONE
                    healthFragment.summaryBttmSheet.mgDlFirstField.visibility = View.GONE
                }
            }

            15 -> {
                // Focus is cleared from whichever day field holds it, falling back to the end
                // field, before the picker opens.
                if (healthFragment.rangeBottomSheet.startDayRange.hasFocus()) {
                    healthFragment.rangeBottomSheet.startDayRange.clearFocus()
                } else {
                    healthFragment.rangeBottomSheet.endDayRange.clearFocus()
                }
                // The anchor view is passed to DateUtils.hideKeyboard before the month menu opens on it.
                DateUtils.hideKeyboard(healthFragment.rangeBottomSheet.start2TimeClBs)
                // The start pickers (ids 15, 16) pass the fragment's primary action objects and
                // the end pickers (ids 17, 18) pass the secondary ones, so each picker reports to
                // its own side of the range.
                DateEditHelper.showMonthPicker(
                    healthFragment.requireContext(),
                    healthFragment.rangeBottomSheet.start2TimeClBs,
                    healthFragment.monthPrimaryActions
                )
            }


            16 -> {
                if (healthFragment.rangeBottomSheet.startDayRange.hasFocus())
                    healthFragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    healthFragment.rangeBottomSheet.endDayRange.clearFocus()

                DateUtils.hideKeyboard(healthFragment.rangeBottomSheet.amPmBs)
                // The year picker for the start side is anchored on amPmBs, the same anchor handed
                // to hideKeyboard just above.
                DateEditHelper.showYearPicker(
                    healthFragment.requireContext(),
                    healthFragment.rangeBottomSheet.amPmBs,
                    healthFragment.rangePrimaryActions
                )
            }

            17 -> {
                if (healthFragment.rangeBottomSheet.startDayRange.hasFocus())
                    healthFragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    healthFragment.rangeBottomSheet.endDayRange.clearFocus()

                DateUtils.hideKeyboard(healthFragment.rangeBottomSheet.end2TimeClBs)
                // Same sequence as id 15, with the end month anchor and monthSecondaryActions.
                DateEditHelper.showMonthPicker(
                    healthFragment.requireContext(),
                    healthFragment.rangeBottomSheet.end2TimeClBs,
                    healthFragment.monthSecondaryActions
                )
            }

            18 -> {
                if (healthFragment.rangeBottomSheet.startDayRange.hasFocus())
                    healthFragment.rangeBottomSheet.startDayRange.clearFocus()
                else
                    healthFragment.rangeBottomSheet.endDayRange.clearFocus()

                DateUtils.hideKeyboard(healthFragment.rangeBottomSheet.endAmPmBs)
                // Same sequence as id 16, with the end year anchor and rangeSecondaryActions.
                DateEditHelper.showYearPicker(
                    healthFragment.requireContext(),
                    healthFragment.rangeBottomSheet.endAmPmBs,
                    healthFragment.rangeSecondaryActions
                )
            }

            19 -> {
                // Ids 19 and 20 repeat the toggle styling from id 8 but leave weightInput
                // untouched, so the number is relabelled, not converted.
                healthFragment.bmiValuesSheet.weightLbsBtn.isChecked = true
                healthFragment.bmiValuesSheet.weightKgBtn.isChecked = false

                healthFragment.bmiValuesSheet.weightLbsBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))
                healthFragment.bmiValuesSheet.weightKgBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))

                healthFragment.bmiValuesSheet.weightUnitText.text = "lbs"
            }

            20 -> {
                healthFragment.bmiValuesSheet.weightLbsBtn.isChecked = false
                healthFragment.bmiValuesSheet.weightKgBtn.isChecked = true

                healthFragment.bmiValuesSheet.weightLbsBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))
                healthFragment.bmiValuesSheet.weightKgBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))

                healthFragment.bmiValuesSheet.weightUnitText.text = "kg"
            }

            21 -> {
                // Switches to the feet/inches layout without filling those fields. They keep
                // whatever id 8 or the user last put there.
                healthFragment.bmiValuesSheet.heightFtBtn.isChecked = true
                healthFragment.bmiValuesSheet.heightCmBtn.isChecked = false

                healthFragment.bmiValuesSheet.heightFtBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))
                healthFragment.bmiValuesSheet.heightCmBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))


                healthFragment.bmiValuesSheet.heightCmInput.visibility = View.GONE
                healthFragment.bmiValuesSheet.heightCmUnit.visibility = View.GONE
                healthFragment.bmiValuesSheet.heightFeetInput.visibility = View.VISIBLE
                healthFragment.bmiValuesSheet.heightFeetUnit.visibility = View.VISIBLE
                healthFragment.bmiValuesSheet.heightInchInput.visibility = View.VISIBLE
                healthFragment.bmiValuesSheet.heightInchUnit.visibility = View.VISIBLE
            }

            else -> {
                // Reached for every clickId not listed above; it selects the cm layout, the
                // reverse of id 21.
                healthFragment.bmiValuesSheet.heightFtBtn.isChecked = false
                healthFragment.bmiValuesSheet.heightCmBtn.isChecked = true

                healthFragment.bmiValuesSheet.heightFtBtn.setTextColor(healthFragment.resources.getColor(R.color.textColor))
                healthFragment.bmiValuesSheet.heightCmBtn.setTextColor(healthFragment.resources.getColor(R.color.inverse_color))


                healthFragment.bmiValuesSheet.heightCmInput.visibility = View.VISIBLE
                healthFragment.bmiValuesSheet.heightCmUnit.visibility = View.VISIBLE
                healthFragment.bmiValuesSheet.heightFeetInput.visibility = View.GONE
                healthFragment.bmiValuesSheet.heightFeetUnit.visibility = View.GONE
                healthFragment.bmiValuesSheet.heightInchInput.visibility = View.GONE
                healthFragment.bmiValuesSheet.heightInchUnit.visibility = View.GONE
            }
        }

    }

}
