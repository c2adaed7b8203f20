/*
 * Sets one of two year labels on the fragment's viewModel from a fixed index, and also prints the
 * year to standard output. Implementing () -> Unit lets an instance be passed wherever a
 * no-argument callback is taken, with invoke simply running setYearLabel.
 */
package app.dispatch

import com.example.pedometer.ui.fragments.home.HistoryFragment

class YearLabelAction(private val fragment: HistoryFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        setYearLabel()
    }

    fun setYearLabel() {

        // Indexes 0 to 4 set startTimeAmPmBs to 2023 down to 2019. Indexes 5 to 9 set endTmAmPmBs
        // to 2024 down to 2020. Any other value, negative ones included, falls to else and sets
        // endTmAmPmBs to 2019.
        when (index) {
            0 -> {
                println("2023")
                fragment.viewModel.startTimeAmPmBs.text = "2023"
            }

            1 -> {
                println("2022")
                fragment.viewModel.startTimeAmPmBs.text = "2022"
            }

            2 -> {
                println("2021")
                fragment.viewModel.startTimeAmPmBs.text = "2021"
            }

            3 -> {
                println("2020")
                fragment.viewModel.startTimeAmPmBs.text = "2020"
            }

            4 -> {
                println("2019")
                fragment.viewModel.startTimeAmPmBs.text = "2019"
            }

            5 -> {
                println("2024")
                fragment.viewModel.endTmAmPmBs.text = "2024"
            }

            6 -> {
                println("2023")
                fragment.viewModel.endTmAmPmBs.text = "2023"
            }

            7 -> {
                println("2022")
                fragment.viewModel.endTmAmPmBs.text = "2022"
            }

            8 -> {
                println("2021")
                fragment.viewModel.endTmAmPmBs.text = "2021"
            }

            9 -> {
                println("2020")
                fragment.viewModel.endTmAmPmBs.text = "2020"
            }

            else -> {
                println("2019")
                fragment.viewModel.endTmAmPmBs.text = "2019"
            }
        }
    }
}
