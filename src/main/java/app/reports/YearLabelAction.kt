/*
 * Maps a menu position to a year label on the fragment's summary binding. Positions 2 to 7 write
 * 2024 down to 2019 into the start label. Positions 8 to 12 write 2024 down to 2020 into the end
 * label, and any other position except 0 and 1 writes 2019 there. Each year written is also
 * printed to standard output.
 */
package app.reports

import app.prefs.AppPreferences
import app.repository.ContextDialogView

internal class YearLabelAction(
    private val index: Int,
    private val fragment: RangeReportsFragment
) : Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            // Positions 0 and 1 change no label; their result comes only from the return value.
            0, 1 -> {}

            2 -> {
                println("2024")
                fragment.summaryBinding.startTimeAmPmBs.text = "2024"
            }

            3 -> {
                println("2023")
                fragment.summaryBinding.startTimeAmPmBs.text = "2023"
            }

            4 -> {
                println("2022")
                fragment.summaryBinding.startTimeAmPmBs.text = "2022"
            }

            5 -> {
                println("2021")
                fragment.summaryBinding.startTimeAmPmBs.text = "2021"
            }

            6 -> {
                println("2020")
                fragment.summaryBinding.startTimeAmPmBs.text = "2020"
            }

            7 -> {
                println("2019")
                fragment.summaryBinding.startTimeAmPmBs.text = "2019"
            }

            8 -> {
                println("2024")
                fragment.summaryBinding.endTmAmPmBs.text = "2024"
            }

            9 -> {
                println("2023")
                fragment.summaryBinding.endTmAmPmBs.text = "2023"
            }

            10 -> {
                println("2022")
                fragment.summaryBinding.endTmAmPmBs.text = "2022"
            }

            11 -> {
                println("2021")
                fragment.summaryBinding.endTmAmPmBs.text = "2021"
            }

            12 -> {
                println("2020")
                fragment.summaryBinding.endTmAmPmBs.text = "2020"
            }

            else -> {
                // This branch also catches negative positions and anything from 13 up.
                println("2019")
                fragment.summaryBinding.endTmAmPmBs.text = "2019"
            }

        }
        // Both objects are built from requireContext(), which throws IllegalStateException if the
        // fragment is not attached; every other position returns Unit.
        return if (index == 0) AppPreferences(fragment.requireContext())
        else if (index == 1) ContextDialogView(fragment.requireContext())
        else Unit

    }
}
