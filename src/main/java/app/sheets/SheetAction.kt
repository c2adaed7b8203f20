/*
 * Wraps one picker choice for the edit-steps sheet as a no-argument function keyed by an index.
 * Invoking it with 12 or 13 builds and returns an AppPreferences or a ContextDialogView for the
 * sheet's context. Any other index runs runAction, which prints a label and writes it to the
 * sheet's month or year text, and the call then returns Unit. The sheet must be attached when
 * invoked, because requireContext and binding are read at call time.
 */
package app.sheets

import com.example.pedometer.bottomsheets.EditStepsSheet
import app.prefs.AppPreferences
import app.repository.ContextDialogView

/**
 * Implementing () -> Any lets an instance be passed wherever a plain function value is expected.
 */
class SheetAction(private val sheet: EditStepsSheet, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            in 12..12 -> AppPreferences(sheet.requireContext())
            in 13..13 -> ContextDialogView(sheet.requireContext())
            else -> runAction()
        }
    }

    /**
     * The month indexes start at October: 0 is Oct, 3 is Jan and 11 is Sep, written to the month label.
     * Indexes 14 to 18 write the years 2024 down to 2020 to the year label.
     */
    fun runAction() {
        // Indexes 12 and 13 have no branch here because invoke never sends them to this method.
        when (index) {
            0 -> {
                println("October")
                // Each month branch changes only the month label; the year label keeps its text.
                sheet.binding.monthDateTimeWeight.text = "Oct"
            }

            1 -> {
                println("November")
                sheet.binding.monthDateTimeWeight.text = "Nov"
            }

            2 -> {
                println("December")
                sheet.binding.monthDateTimeWeight.text = "Dec"
            }

            3 -> {
                println("January")
                sheet.binding.monthDateTimeWeight.text = "Jan"
            }

            4 -> {
                println("February")
                sheet.binding.monthDateTimeWeight.text = "Feb"
            }

            5 -> {
                println("March")
                sheet.binding.monthDateTimeWeight.text = "Mar"
            }

            6 -> {
                println("April")
                sheet.binding.monthDateTimeWeight.text = "Apr"
            }

            7 -> {
                println("May")
                sheet.binding.monthDateTimeWeight.text = "May"
            }

            8 -> {
                println("June")
                sheet.binding.monthDateTimeWeight.text = "Jun"
            }

            9 -> {
                println("July")
                sheet.binding.monthDateTimeWeight.text = "Jul"
            }

            10 -> {
                println("August")
                sheet.binding.monthDateTimeWeight.text = "Aug"
            }

            11 -> {
                println("September")
                sheet.binding.monthDateTimeWeight.text = "Sep"
            }

            14 -> {
                println("2024")
                sheet.binding.yearDateTimeWeight.text = "2024"
            }

            15 -> {
                println("2023")
                sheet.binding.yearDateTimeWeight.text = "2023"
            }

            16 -> {
                println("2022")
                sheet.binding.yearDateTimeWeight.text = "2022"
            }

            17 -> {
                println("2021")
                sheet.binding.yearDateTimeWeight.text = "2021"
            }

            18 -> {
                println("2020")
                sheet.binding.yearDateTimeWeight.text = "2020"
            }

            else -> {
                // Any other index, such as 19 or -1, lands here and writes 2019.
                println("2019")
                sheet.binding.yearDateTimeWeight.text = "2019"
            }
        }
    }
}
