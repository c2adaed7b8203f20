/*
 * Writes a fixed year into one of two year text views on the sugar history filter, chosen by key2.
 * Keys 0–2 set the end year to 2021, 2020 and 2019. Keys 3–7 set the start year from 2024 down to
 * 2020, and any other key sets the start year to 2019.
 */
package app.history

/**
 * key2 is fixed per instance, so one instance always writes the same year to the same view.
 * filterBinding must be ready before invoke runs.
 */
class YearLabelAction(private val context: SugarHistoryFragment, private val key2: Int) :
    () -> Unit {
    /**
     * Runs showYear, which a caller can also call directly since it is public.
     */
    override fun invoke() {
        showYear()
    }

    fun showYear() {
        when (key2) {
            0 -> {
                println("2021")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.endTmAmPmBs.text = "2021"
            }

            1 -> {
                println("2020")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.endTmAmPmBs.text = "2020"
            }

            2 -> {
                println("2019")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.endTmAmPmBs.text = "2019"
            }

            3 -> {
                println("2024")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2024"
            }

            4 -> {
                println("2023")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2023"
            }

            5 -> {
                println("2022")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2022"
            }

            6 -> {
                println("2021")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2021"
            }

            7 -> {
                println("2020")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2020"
            }

            else -> {
                // This covers key 8 and every key outside 0–7, including negatives.
                println("2019")
                val sugarAdapter = SugarHistoryFragment.sugarAdapter
                context.filterBinding.startTimeAmPmBs.text = "2019"
            }
        }
    }
}
