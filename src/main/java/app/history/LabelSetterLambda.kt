/*
 * Acts as a zero-argument function whose result depends on kind, which is fixed when the instance
 * is built. Kind 0 builds a BloodSugarRepository, 25 inflates the range bottom-sheet binding, 26
 * creates a BottomSheetDialog, and every other kind runs setLabel and returns Unit. setLabel uses
 * the same kind to write one text into the fragment's filterBinding: kinds 1–12 set the end month,
 * 13–24 set the start month, and the rest set a year. filterBinding is read only at call time, so
 * it has to be available when a labelling kind is invoked.
 */
package app.history

import app.binding.RangeBottomSheetBinding
import app.repository.BloodSugarRepository
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each instance is bound to one fragment and one kind, and each call repeats the same action. For
 * example, kind 26 creates a new dialog on every invocation.
 */
class LabelSetterLambda(val fragment: SugarHistoryFragment, val kind: Int) : () -> Any {

    /**
     * The return type is Any because the branches yield different things, and the setLabel
     * branches give Unit. Callers must cast the result to the type that matches the kind they
     * passed.
     */
    public override fun invoke(): Any {
        return when (kind) {
            // requireContext throws if the fragment is not attached to a context, and the same
            // holds for kind 26.
            0 -> BloodSugarRepository(fragment.requireContext())
            1 -> {
                // Month and year labels of the range filter
                setLabel()
            }
            13 -> setLabel()
            25 -> {
                // Inflates through the fragment's layoutInflater with no parent and returns a new
                // binding on each call.
                RangeBottomSheetBinding.inflate(fragment.layoutInflater)
            }
            26 -> {
                // Uses the SheetDialog style from the app's resources as the dialog theme.
                BottomSheetDialog(
                    fragment.requireContext(),
                    com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R.style.SheetDialog
                )
            }
            2 -> setLabel()
            3 -> setLabel()
            4 -> setLabel()
            5 -> setLabel()
            6 -> setLabel()
            7 -> setLabel()
            8 -> setLabel()
            9 -> setLabel()
            10 -> setLabel()
            11 -> setLabel()
            12 -> setLabel()
            14 -> setLabel()
            15 -> setLabel()
            16 -> setLabel()
            17 -> setLabel()
            18 -> setLabel()
            19 -> setLabel()
            20 -> setLabel()
            21 -> setLabel()
            22 -> setLabel()
            23 -> setLabel()
            24 -> setLabel()

            27 -> setLabel()
            28 -> setLabel()
            else -> setLabel()
        }
    }

    /**
     * Month order starts at October for both ranges, so kind n in 1–12 and kind n+12 give the same
     * month. For example, 4 and 16 both mean January, and kind 17 prints February and then sets
     * startMonthRange to Feb.
     */
    fun setLabel() {
        when (kind) {
            1 -> {
                println("October")
                fragment.filterBinding.endMonthRange.text = "Oct"
            }
            2 -> {
                println("November")
                fragment.filterBinding.endMonthRange.text = "Nov"
            }
            3 -> {
                println("December")
                fragment.filterBinding.endMonthRange.text = "Dec"
            }
            4 -> {
                println("January")
                fragment.filterBinding.endMonthRange.text = "Jan"
            }
            5 -> {
                println("February")
                fragment.filterBinding.endMonthRange.text = "Feb"
            }
            6 -> {
                println("March")
                fragment.filterBinding.endMonthRange.text = "Mar"
            }
            7 -> {
                println("April")
                fragment.filterBinding.endMonthRange.text = "Apr"
            }
            8 -> {
                println("May")
                fragment.filterBinding.endMonthRange.text = "May"
            }
            9 -> {
                println("June")
                fragment.filterBinding.endMonthRange.text = "Jun"
            }
            10 -> {
                println("July")
                fragment.filterBinding.endMonthRange.text = "Jul"
            }
            11 -> {
                println("August")
                fragment.filterBinding.endMonthRange.text = "Aug"
            }
            12 -> {
                println("September")
                fragment.filterBinding.endMonthRange.text = "Sep"
            }
            13 -> {
                // Start month labels
                println("October")
                fragment.filterBinding.startMonthRange.text = "Oct"
            }
            14 -> {
                println("November")
                fragment.filterBinding.startMonthRange.text = "Nov"
            }
            15 -> {
                println("December")
                fragment.filterBinding.startMonthRange.text = "Dec"
            }
            16 -> {
                println("January")
                fragment.filterBinding.startMonthRange.text = "Jan"
            }
            17 -> {
                println("February")
                fragment.filterBinding.startMonthRange.text = "Feb"
            }
            18 -> {
                println("March")
                fragment.filterBinding.startMonthRange.text = "Mar"
            }
            19 -> {
                println("April")
                fragment.filterBinding.startMonthRange.text = "Apr"
            }
            20 -> {
                println("May")
                fragment.filterBinding.startMonthRange.text = "May"
            }
            21 -> {
                println("June")
                fragment.filterBinding.startMonthRange.text = "Jun"
            }
            22 -> {
                println("July")
                fragment.filterBinding.startMonthRange.text = "Jul"
            }
            23 -> {
                println("August")
                fragment.filterBinding.startMonthRange.text = "Aug"
            }
            24 -> {
                println("September")
                fragment.filterBinding.startMonthRange.text = "Sep"
            }
            27 -> {
                // Year labels
                println("2024")
                fragment.filterBinding.endTmAmPmBs.text = "2024"
            }
            // Kinds 27 and 28, and the fallback below, write to endTmAmPmBs rather than to a month
            // field.
            28 -> {
                println("2023")
                fragment.filterBinding.endTmAmPmBs.text = "2023"
            }
            else -> {
                // Reached by any kind not matched above, such as 29 or -1, and also by 0, 25 or 26
                // if setLabel is called directly.
                println("2022")
                fragment.filterBinding.endTmAmPmBs.text = "2022"
            }
        }
    }
}
