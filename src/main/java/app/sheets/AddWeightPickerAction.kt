/*
 * Acts as a zero-argument callback whose behaviour is fixed by the selector passed at
 * construction. Selectors 0 and 13 return a new object built from sheet.requireContext(). Every
 * other selector writes a month abbreviation or a year into the sheet's binding and returns Unit.
 * Month selectors also copy the abbreviation into sheet.selectedMonth, so the sheet field and the
 * visible text stay the same.
 */
package app.sheets

import app.repository.BloodSugarRepository
import com.example.pedometer.bottomsheets.AddWeightSheet
import kotlin.jvm.functions.Function0
import app.prefs.PreferenceStore

// Selector 0 and 13 build the sheet's repository and preference store; the others apply a picked month or year.
class AddWeightPickerAction(private val sheet: AddWeightSheet, private val selector: Int) : Function0<Any> {
    /**
     * Only one branch runs per call, and the selector never changes, so an instance repeats the
     * same action on every call; for example, selector 5 always sets "Feb".
     */
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                // A new repository is built on each call, and callers receive it typed as Any.
                return BloodSugarRepository(sheet.requireContext())
            }

            // Months are numbered from October, so 1 is "Oct", 4 is "Jan" and 12 is "Sep"; the
            // println output goes only to standard output.
            1 -> {
                println("October")
                // Month branches set both selectedMonth and monthDateTimeWeight to the same
                // three-letter text.
                sheet.selectedMonth = "Oct"
                with(sheet.binding) { monthDateTimeWeight.setText("Oct") }
            }

            2 -> {
                println("November")
                sheet.selectedMonth = "Nov"
                with(sheet.binding) { monthDateTimeWeight.setText("Nov") }
            }

            3 -> {
                println("December")
                sheet.selectedMonth = "Dec"
                with(sheet.binding) { monthDateTimeWeight.setText("Dec") }
            }

            4 -> {
                println("January")
                sheet.selectedMonth = "Jan"
                with(sheet.binding) { monthDateTimeWeight.setText("Jan") }
            }

            5 -> {
                println("February")
                sheet.selectedMonth = "Feb"
                with(sheet.binding) { monthDateTimeWeight.setText("Feb") }
            }

            6 -> {
                println("March")
                sheet.selectedMonth = "Mar"
                with(sheet.binding) { monthDateTimeWeight.setText("Mar") }
            }

            7 -> {
                println("April")
                sheet.selectedMonth = "Apr"
                with(sheet.binding) { monthDateTimeWeight.setText("Apr") }
            }

            8 -> {
                println("May")
                sheet.selectedMonth = "May"
                with(sheet.binding) { monthDateTimeWeight.setText("May") }
            }

            9 -> {
                println("June")
                sheet.selectedMonth = "Jun"
                with(sheet.binding) { monthDateTimeWeight.setText("Jun") }
            }

            10 -> {
                println("July")
                sheet.selectedMonth = "Jul"
                with(sheet.binding) { monthDateTimeWeight.setText("Jul") }
            }

            11 -> {
                println("August")
                sheet.selectedMonth = "Aug"
                with(sheet.binding) { monthDateTimeWeight.setText("Aug") }
            }

            12 -> {
                println("September")
                sheet.selectedMonth = "Sep"
                with(sheet.binding) { monthDateTimeWeight.setText("Sep") }
            }

            13 -> {
                // This object-returning branch sits between the months and the years, which is why
                // year numbering starts at 14.
                return PreferenceStore(sheet.requireContext())
            }

            // Year branches change only yearDateTimeWeight's text; they set no field on the sheet,
            // and selectedMonth keeps its last value.
            14 -> {
                println("2024")
                with(sheet.binding) { yearDateTimeWeight.setText("2024") }
            }

            15 -> {
                println("2023")
                with(sheet.binding) { yearDateTimeWeight.setText("2023") }
            }

            16 -> {
                println("2022")
                with(sheet.binding) { yearDateTimeWeight.setText("2022") }
            }

            17 -> {
                println("2021")
                with(sheet.binding) { yearDateTimeWeight.setText("2021") }
            }

            18 -> {
                println("2020")
                with(sheet.binding) { yearDateTimeWeight.setText("2020") }
            }

            else -> {
                // Any selector outside 0 to 18, including negatives and values of 19 or more, ends
                // here and shows 2019.
                println("2019")
                with(sheet.binding) { yearDateTimeWeight.setText("2019") }
            }
        }
        // All branches except 0 and 13 fall through to this line, so their result is Unit.
        return Unit
    }
}
