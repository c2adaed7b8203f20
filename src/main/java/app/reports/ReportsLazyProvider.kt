package app.reports

import app.binding.FragmentRangeReportsBinding
import app.binding.RangeBottomSheetBinding
import app.binding.ReportsSheetBinding
import com.example.pedometer.ui.activities.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Maps an integer index to one lazy action or object for RangeReportsFragment. Nothing is inflated
 * or changed until the instance is called, and each call repeats the work.
 */
class ReportsLazyProvider(
    val fragment: RangeReportsFragment,
    val index: Int,
) : () -> Any {
    /**
     * The result type is Any because the branches differ. Indices 0, 1 and 28 give bindings, and 2
     * or any index outside 0..28 gives a dialog. Index 3 gives whatever handleReportsAction
     * returns, and the month branches 4..27 give Unit because they act only by side effect.
     * Callers must cast the result to the type their index produces.
     */
    override fun invoke(): Any {
        return when (index) {
            // Inflates from the host activity's inflater. requireActivity throws
            // IllegalStateException when the fragment is not attached, so index 0 must only be
            // invoked while attached.
            0 -> FragmentRangeReportsBinding.inflate(fragment.requireActivity().layoutInflater)
            1 -> ReportsSheetBinding.inflate(fragment.layoutInflater)
            2 -> createBottomSheet()
            // The cast assumes the fragment is hosted by HomeActivity, and any other host, or no
            // host, makes this branch throw.
            3 -> {
                (fragment.activity as HomeActivity).handleReportsAction()
            }

            // Indices 4..15 pick the start month counting from October, so index = 4 + months
            // after October: 7 gives "Jan" and 9 gives "Mar". These branches need summaryBinding
            // to be usable before invoke runs.
            4 -> {
                // Action for October
                println("October")
                // Storing selectedMonth before setting the label keeps the fragment's field and
                // the start label on the same three-letter abbreviation once this branch finishes.
                fragment.selectedMonth = "Oct"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            5 -> {
                // Action for November
                println("November")
                fragment.selectedMonth = "Nov"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            6 -> {
                // Action for December
                println("December")
                fragment.selectedMonth = "Dec"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            7 -> {
                // Action for January
                println("January")
                fragment.selectedMonth = "Jan"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            8 -> {
                // Action for February
                println("February")
                fragment.selectedMonth = "Feb"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            9 -> {
                // Action for March
                println("March")
                fragment.selectedMonth = "Mar"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            10 -> {
                // Action for April
                println("April")
                fragment.selectedMonth = "Apr"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            11 -> {
                // Action for May
                println("May")
                fragment.selectedMonth = "May"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            12 -> {
                // Action for June
                println("June")
                fragment.selectedMonth = "Jun"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            13 -> {
                // Action for July
                println("July")
                fragment.selectedMonth = "Jul"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            14 -> {
                // Action for August
                println("August")
                fragment.selectedMonth = "Aug"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            15 -> {
                // Action for September
                println("September")
                fragment.selectedMonth = "Sep"
                fragment.summaryBinding.startMonthRange.text = fragment.selectedMonth
            }

            // Indices 16..27 set the end month in the same October-first order, offset by 12 from
            // the start branches, so 21 gives "Mar" just as 9 does for the start. Unlike the start
            // branches they leave selectedMonth unchanged, so only the end label records the
            // choice.
            16 -> {
                // Action for October
                println("October")
                fragment.summaryBinding.endMonthRange.text = "Oct"
            }

            17 -> {
                // Action for November
                println("November")
                fragment.summaryBinding.endMonthRange.text = "Nov"
            }

            18 -> {
                // Action for December
                println("December")
                fragment.summaryBinding.endMonthRange.text = "Dec"
            }

            19 -> {
                // Action for January
                println("January")
                fragment.summaryBinding.endMonthRange.text = "Jan"
            }

            20 -> {
                // Action for February
                println("February")
                fragment.summaryBinding.endMonthRange.text = "Feb"
            }

            21 -> {
                // Action for March
                println("March")
                fragment.summaryBinding.endMonthRange.text = "Mar"
            }

            22 -> {
                // Action for April
                println("April")
                fragment.summaryBinding.endMonthRange.text = "Apr"
            }

            23 -> {
                // Action for May
                println("May")
                fragment.summaryBinding.endMonthRange.text = "May"
            }

            24 -> {
                // Action for June
                println("June")
                fragment.summaryBinding.endMonthRange.text = "Jun"
            }

            25 -> {
                // Action for July
                println("July")
                fragment.summaryBinding.endMonthRange.text = "Jul"
            }

            26 -> {
                // Action for August
                println("August")
                fragment.summaryBinding.endMonthRange.text = "Aug"
            }

            27 -> {
                // Action for September
                println("September")
                fragment.summaryBinding.endMonthRange.text = "Sep"
            }

            28 -> {
                // Returns the binding itself without attaching it, so the caller must place its
                // root in a view or dialog.
                RangeBottomSheetBinding.inflate(fragment.layoutInflater)
            }

            else -> createBottomSheet()
        }
    }

    /**
     * Builds a new BottomSheetDialog on the fragment's context with the SheetDialog style. Every
     * index takes that same style, so the result does not depend on index. requireContext throws
     * when the fragment has no context.
     */
    fun createBottomSheet(): BottomSheetDialog = when (index) {
        2 -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)

        else -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
    }
}
