/*
 * Runs one action on a SugarValuesSheet, chosen by the index fixed at construction. Index 0 builds
 * and returns a BloodSugarRepository from the sheet's context. Any other index rewrites the
 * sheet's month or year label through updateLabel and returns its Unit result. As a Function0, the
 * instance is invoked with no arguments and hands back its result as Any?.
 */
package app.sheets

import com.example.pedometer.bottomsheets.SugarValuesSheet

import app.repository.BloodSugarRepository

class SugarValuesSheetAction(val sheet: SugarValuesSheet, val index: Int) :
    Function0<Any?> {
        /**
         * Indices 1 to 12 map to months starting at October, so index 4 stores "Jan" in
         * selectedMonth and also shows "Jan" in monthText; each month case prints the full month
         * name to standard output first.
         */
        private fun updateLabel() {
            when(index) {
                1 -> {
                    println("October")
                    sheet.selectedMonth = "Oct"
                    sheet.binding.monthText.setText("Oct")
                }
                2 -> {
                    println("November")
                    sheet.selectedMonth = "Nov"
                    sheet.binding.monthText.setText("Nov")
                }
                3 -> {
                    println("December")
                    sheet.selectedMonth = "Dec"
                    sheet.binding.monthText.setText("Dec")
                }
                4 -> {
                    println("January")
                    sheet.selectedMonth = "Jan"
                    sheet.binding.monthText.setText("Jan")
                }
                5 -> {
                    println("February")
                    sheet.selectedMonth = "Feb"
                    sheet.binding.monthText.setText("Feb")
                }
                6 -> {
                    println("March")
                    sheet.selectedMonth = "Mar"
                    sheet.binding.monthText.setText("Mar")
                }
                7 -> {
                    println("April")
                    sheet.selectedMonth = "Apr"
                    sheet.binding.monthText.setText("Apr")
                }
                8 -> {
                    println("May")
                    sheet.selectedMonth = "May"
                    sheet.binding.monthText.setText("May")
                }
                9 -> {
                    println("June")
                    sheet.selectedMonth = "Jun"
                    sheet.binding.monthText.setText("Jun")
                }
                10 -> {
                    println("July")
                    sheet.selectedMonth = "Jul"
                    sheet.binding.monthText.setText("Jul")
                }
                11 -> {
                    println("August")
                    sheet.selectedMonth = "Aug"
                    sheet.binding.monthText.setText("Aug")
                }
                12 -> {
                    println("September")
                    sheet.selectedMonth = "Sep"
                    sheet.binding.monthText.setText("Sep")
                }
                // Indices 13 to 17 count years down from 2024 (15 gives "2022") and write only
                // yearText, leaving selectedMonth as it was.
                13 -> {
                    println("2024")
                    sheet.binding.yearText.setText("2024")
                }
                14 -> {
                    println("2023")
                    sheet.binding.yearText.setText("2023")
                }
                15 -> {
                    println("2022")
                    sheet.binding.yearText.setText("2022")
                }
                16 -> {
                    println("2021")
                    sheet.binding.yearText.setText("2021")
                }
                17 -> {
                    println("2020")
                    sheet.binding.yearText.setText("2020")
                }
                else -> {
                    // Every index outside 1 to 17 lands here, including negatives and anything
                    // above 17, so for example index 40 shows "2019".
                    println("2019")
                    sheet.binding.yearText.setText("2019")
                }
            }
        }
    /**
     * Index 0 yields a newly constructed repository on every call, while all other indices return
     * Unit, so a caller gets a repository back only for 0.
     */
    override fun invoke(): Any? {
        when(index){
            0 -> {
                // Index 0 creates the repository; every other index updates a label
                return BloodSugarRepository(sheet.requireContext())
            }
            else ->
                return updateLabel()
        }
    }
}
