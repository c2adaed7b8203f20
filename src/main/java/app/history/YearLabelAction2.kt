/*
 * Writes a fixed year string into one of two range sheet labels of a WeightFragment and prints it.
 * Indices 0 to 2 set endTmAmPmBs to 2021, 2020 and 2019. Indices 3 to 7 set startTimeAmPmBs to
 * 2024 down to 2020, and any other index sets it to 2019.
 */
package app.history

class YearLabelAction2(
    private val fragment: WeightFragment,
    private val index: Int
) : () -> Unit {

    /**
     * contentBinding is read at call time, so the sheet binding is created on first use if it does
     * not exist yet.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                println("2021")
                fragment.contentBinding.endTmAmPmBs.text = "2021"
            }
            1 -> {
                println("2020")
                fragment.contentBinding.endTmAmPmBs.text = "2020"
            }
            2 -> {
                println("2019")
                fragment.contentBinding.endTmAmPmBs.text = "2019"
            }
            3 -> {
                println("2024")
                fragment.contentBinding.startTimeAmPmBs.text = "2024"
            }
            4 -> {
                println("2023")
                fragment.contentBinding.startTimeAmPmBs.text = "2023"
            }
            5 -> {
                println("2022")
                fragment.contentBinding.startTimeAmPmBs.text = "2022"
            }
            6 -> {
                println("2021")
                fragment.contentBinding.startTimeAmPmBs.text = "2021"
            }
            7 -> {
                println("2020")
                fragment.contentBinding.startTimeAmPmBs.text = "2020"
            }
            else -> {
                println("2019")
                fragment.contentBinding.startTimeAmPmBs.text = "2019"
            }
        }
    }
}
