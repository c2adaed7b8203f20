/*
 * Acts as a zero-argument callback that does one fixed action chosen by its selector. Selector 0
 * returns a new repository built from sheet.requireContext(). All other selectors write text into
 * the blood-pressure sheet's month or year field and return Unit. Months also update
 * sheet.selectedMonth, while years change only the view text.
 */
package app.sheets

import app.repository.BloodSugarRepository
import com.example.pedometer.bottomsheets.BPValuesSheet
import kotlin.jvm.functions.Function0

// Selector 0 builds the sheet's repository; the others apply a picked month or year.
class BPPickerAction(private val sheet: BPValuesSheet, private val selector: Int) : Function0<Any> {
    /**
     * Each instance always runs the same branch because the selector is fixed at construction.
     */
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                // A fresh repository is built on each call, and callers receive it as Any.
                return BloodSugarRepository(sheet.requireContext())
            }

            // Month numbering starts at October: 1 is "Oct", 4 is "Jan" and 12 is "Sep".
            1 -> {
                println("October")
                // The sheet field and monthDateTimeBp receive the same abbreviation.
                sheet.selectedMonth = "Oct"
                with(sheet.binding) { monthDateTimeBp.setText("Oct") }
            }

            2 -> {
                println("November")
                sheet.selectedMonth = "Nov"
                with(sheet.binding) { monthDateTimeBp.setText("Nov") }
            }

            3 -> {
                println("December")
                sheet.selectedMonth = "Dec"
                with(sheet.binding) { monthDateTimeBp.setText("Dec") }
            }

            4 -> {
                println("January")
                sheet.selectedMonth = "Jan"
                with(sheet.binding) { monthDateTimeBp.setText("Jan") }
            }

            5 -> {
                println("February")
                sheet.selectedMonth = "Feb"
                with(sheet.binding) { monthDateTimeBp.setText("Feb") }
            }

            6 -> {
                println("March")
                sheet.selectedMonth = "Mar"
                with(sheet.binding) { monthDateTimeBp.setText("Mar") }
            }

            7 -> {
                println("April")
                sheet.selectedMonth = "Apr"
                with(sheet.binding) { monthDateTimeBp.setText("Apr") }
            }

            8 -> {
                println("May")
                sheet.selectedMonth = "May"
                with(sheet.binding) { monthDateTimeBp.setText("May") }
            }

            9 -> {
                println("June")
                sheet.selectedMonth = "Jun"
                with(sheet.binding) { monthDateTimeBp.setText("Jun") }
            }

            10 -> {
                println("July")
                sheet.selectedMonth = "Jul"
                with(sheet.binding) { monthDateTimeBp.setText("Jul") }
            }

            11 -> {
                println("August")
                sheet.selectedMonth = "Aug"
                with(sheet.binding) { monthDateTimeBp.setText("Aug") }
            }

            12 -> {
                println("September")
                sheet.selectedMonth = "Sep"
                with(sheet.binding) { monthDateTimeBp.setText("Sep") }
            }

            // Years start at 13 here, one lower than in AddWeightPickerAction, because no selector
            // returns a preference store; 13 gives 2024 and 17 gives 2020.
            13 -> {
                // Year branches set no sheet field, so selectedMonth is left as it was.
                println("2024")
                with(sheet.binding) { yearDateTimeBp.setText("2024") }
            }

            14 -> {
                println("2023")
                with(sheet.binding) { yearDateTimeBp.setText("2023") }
            }

            15 -> {
                println("2022")
                with(sheet.binding) { yearDateTimeBp.setText("2022") }
            }

            16 -> {
                println("2021")
                with(sheet.binding) { yearDateTimeBp.setText("2021") }
            }

            17 -> {
                println("2020")
                with(sheet.binding) { yearDateTimeBp.setText("2020") }
            }

            else -> {
                // Every selector not matched above, including negatives and 18 or more, shows
                // 2019.
                println("2019")
                with(sheet.binding) { yearDateTimeBp.setText("2019") }
            }
        }
        // All branches except 0 end here and return Unit.
        return Unit
    }
}
