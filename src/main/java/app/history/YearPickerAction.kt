/*
 * A year picker callback writes a fixed year into the owner's range bar, with the year chosen by
 * the index given at construction. Indices 0 to 2 set the end year to 2021, 2020 and 2019, and 3
 * to 7 set the start year from 2024 down to 2020.
 */
package app.history

class YearPickerAction(
    val owner: BpHistoryFragment,

    val index: Int
) : () -> Unit {

    /**
     * This runs with no arguments when the picker item is chosen; for example, index 4 sets the
     * start year field to "2023" and prints it.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                println("2021")

                owner.getRangeBarBinding().endTmAmPmBs.text = "2021"
            }

            1 -> {
                println("2020")

                owner.getRangeBarBinding().endTmAmPmBs.text = "2020"
            }

            2 -> {
                println("2019")

                owner.getRangeBarBinding().endTmAmPmBs.text = "2019"
            }

            3 -> {
                println("2024")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2024"
            }

            4 -> {
                println("2023")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2023"
            }

            5 -> {
                println("2022")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2022"
            }

            6 -> {
                println("2021")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2021"
            }

            7 -> {
                println("2020")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2020"
            }

            else -> {
                // Any index not matched above, such as 8 or a negative value, sets the start year
                // to 2019.
                println("2019")

                owner.getRangeBarBinding().startTimeAmPmBs.text = "2019"
            }
        }
    }

}
