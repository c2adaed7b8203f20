/*
 * Sets a year label on one of the BMI history fragment's range fields, chosen by the caseIndex
 * fixed at construction, and prints that year to standard output.
 */
package app.history

class RangeClickHandler(
    private val fragment: BmiHistoryFragment,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Indexes 0 to 2 set the end year from 2021 down to 2019, and 3 to 7 set the start year
        // from 2024 down to 2020; any other index, including a negative one, sets the start year
        // to 2019.
        when (caseIndex) {
            0 -> {
                println("2021")
                fragment.viewModel.endTmAmPmBs.text = "2021"
            }
            1 -> {
                println("2020")
                fragment.viewModel.endTmAmPmBs.text = "2020"
            }
            2 -> {
                println("2019")
                fragment.viewModel.endTmAmPmBs.text = "2019"
            }
            3 -> {
                println("2024")
                fragment.viewModel.startTimeAmPmBs.text = "2024"
            }
            4 -> {
                println("2023")
                fragment.viewModel.startTimeAmPmBs.text = "2023"
            }
            5 -> {
                println("2022")
                fragment.viewModel.startTimeAmPmBs.text = "2022"
            }
            6 -> {
                println("2021")
                fragment.viewModel.startTimeAmPmBs.text = "2021"
            }
            7 -> {
                println("2020")
                fragment.viewModel.startTimeAmPmBs.text = "2020"
            }
            else -> {
                println("2019")
                fragment.viewModel.startTimeAmPmBs.text = "2019"
            }
        }
    }
}
