/*
 * Acts as a zero-argument callback whose behaviour is fixed by the caseIndex given at
 * construction. invoke either builds an object for the weight fragment and returns it (a
 * BloodSugarRepository, the range sheet binding, or a BottomSheetDialog styled with SheetDialog),
 * or it delegates to setRangeText and returns Unit. setRangeText writes a short month or year
 * label into the range sheet views the fragment currently holds, so those cases need that binding
 * to exist before the callback runs.
 */
package app.history

import app.binding.RangeBottomSheetBinding
import app.repository.BloodSugarRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Returning Any lets one class serve both the factory cases and the label cases, so a caller must
 * know which type its index yields; for example, index 26 gives a BottomSheetDialog.
 */
class ChartLabelLambda(
    private val fragment: WeightFragment,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        // Only 0, 25 and 26 produce a value; every other index, including ones outside 1 to 28,
        // falls through to setRangeText and yields Unit.
        return when (caseIndex) {
            0 -> BloodSugarRepository(fragment.requireContext())
            25 -> RangeBottomSheetBinding.inflate(fragment.layoutInflater)
            26 -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            else -> {
                setRangeText()
                Unit
            }
        }
    }

    // Cases 1-12 pick the start month, 13-24 the end month, the rest the year
    fun setRangeText() {
        // The month cases start at October, so index 4 gives Jan; for the end month, index 16 maps
        // to 16 - 12 = 4, which is also Jan.
        when (caseIndex) {
            1 -> {
                // Each branch prints the full month name to standard output before it sets the
                // three-letter label.
                println("October")
                fragment.rangeSheetBinding.startMonthRange.text = "Oct"
            }
            2 -> {
                println("November")
                fragment.rangeSheetBinding.startMonthRange.text = "Nov"
            }
            3 -> {
                println("December")
                fragment.rangeSheetBinding.startMonthRange.text = "Dec"
            }
            4 -> {
                println("January")
                fragment.rangeSheetBinding.startMonthRange.text = "Jan"
            }
            5 -> {
                println("February")
                fragment.rangeSheetBinding.startMonthRange.text = "Feb"
            }
            6 -> {
                println("March")
                fragment.rangeSheetBinding.startMonthRange.text = "Mar"
            }
            7 -> {
                println("April")
                fragment.rangeSheetBinding.startMonthRange.text = "Apr"
            }
            8 -> {
                println("May")
                fragment.rangeSheetBinding.startMonthRange.text = "May"
            }
            9 -> {
                println("June")
                fragment.rangeSheetBinding.startMonthRange.text = "Jun"
            }
            10 -> {
                println("July")
                fragment.rangeSheetBinding.startMonthRange.text = "Jul"
            }
            11 -> {
                println("August")
                fragment.rangeSheetBinding.startMonthRange.text = "Aug"
            }
            12 -> {
                println("September")
                fragment.rangeSheetBinding.startMonthRange.text = "Sep"
            }
            13 -> {
                println("October")
                fragment.rangeSheetBinding.endMonthRange.text = "Oct"
            }
            14 -> {
                println("November")
                fragment.rangeSheetBinding.endMonthRange.text = "Nov"
            }
            15 -> {
                println("December")
                fragment.rangeSheetBinding.endMonthRange.text = "Dec"
            }
            16 -> {
                println("January")
                fragment.rangeSheetBinding.endMonthRange.text = "Jan"
            }
            17 -> {
                println("February")
                fragment.rangeSheetBinding.endMonthRange.text = "Feb"
            }
            18 -> {
                println("March")
                fragment.rangeSheetBinding.endMonthRange.text = "Mar"
            }
            19 -> {
                println("April")
                fragment.rangeSheetBinding.endMonthRange.text = "Apr"
            }
            20 -> {
                println("May")
                fragment.rangeSheetBinding.endMonthRange.text = "May"
            }
            21 -> {
                println("June")
                fragment.rangeSheetBinding.endMonthRange.text = "Jun"
            }
            22 -> {
                println("July")
                fragment.rangeSheetBinding.endMonthRange.text = "Jul"
            }
            23 -> {
                println("August")
                fragment.rangeSheetBinding.endMonthRange.text = "Aug"
            }
            24 -> {
                println("September")
                fragment.rangeSheetBinding.endMonthRange.text = "Sep"
            }
            // Indexes 27 and 28 set the year on endTmAmPmBs rather than on a start field; any
            // index not listed, such as 29, lands in the else branch and writes 2022 to that same
            // field.
            27 -> {
                println("2024")
                fragment.rangeSheetBinding.endTmAmPmBs.text = "2024"
            }
            28 -> {
                println("2023")
                fragment.rangeSheetBinding.endTmAmPmBs.text = "2023"
            }
            else -> {
                println("2022")
                fragment.rangeSheetBinding.endTmAmPmBs.text = "2022"
            }
        }
    }
}
