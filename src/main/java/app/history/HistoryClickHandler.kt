/*
 * Maps an integer key to one action for the BMI history range picker, packaged as a no-argument
 * function object. Keys 0, 25 and 26 make invoke build and return a new object: a
 * BloodSugarRepository, an inflated RangeBottomSheetBinding or a BottomSheetDialog. Every other
 * key goes to updateLabel, and invoke returns Unit. updateLabel writes a month or year string into
 * a text view reached through the fragment's viewModel. Keys 1–12 set the end month, 13–24 the
 * start month, and 27, 28 and anything else the year.
 */
package app.history

import app.binding.RangeBottomSheetBinding
import app.repository.BloodSugarRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The fragment supplies requireContext, layoutInflater and viewModel, so it must be attached with
 * its views created when invoke runs. key2 is fixed, so each instance always performs the same
 * action.
 */
class HistoryClickHandler(private val context: BmiHistoryFragment, private val key2: Int) :
    () -> Any {
    /**
     * The return type is Any, so a caller must cast to the type its key produces. Casting the Unit
     * from a label key to a view type would fail.
     */
    override fun invoke(): Any {
        when (key2) {
            0 -> {
                // Each call with key 0 creates a new repository; nothing is cached between calls.
                val adapter =
                    BloodSugarRepository(context.requireContext())
                return adapter
            }

            // Keys 1 to 24, 27 and 28 all defer to updateLabel, which switches on the same key2
            // again to pick the text.
            1 -> {
                updateLabel()
            }

            2 -> {
                updateLabel()
            }

            3 -> {
                updateLabel()
            }

            4 -> {
                updateLabel()
            }

            5 -> {
                updateLabel()
            }

            6 -> {
                updateLabel()
            }

            7 -> {
                updateLabel()
            }

            8 -> {
                updateLabel()
            }

            9 -> {
                updateLabel()
            }

            10 -> {
                updateLabel()
            }

            11 -> {
                updateLabel()
            }

            12 -> {
                updateLabel()
            }

            13 -> {
                updateLabel()
            }

            14 -> {
                updateLabel()
            }

            15 -> {
                updateLabel()
            }

            16 -> {
                updateLabel()
            }

            17 -> {
                updateLabel()
            }

            18 -> {
                updateLabel()
            }

            19 -> {
                updateLabel()
            }

            20 -> {
                updateLabel()
            }

            21 -> {
                updateLabel()
            }

            22 -> {
                updateLabel()
            }

            23 -> {
                updateLabel()
            }

            24 -> {
                updateLabel()
            }

            25 -> {
                // A fresh binding is inflated on every call with the fragment's inflater; nothing
                // here attaches its root to a window or dialog.
                val rangeBottomSheetBinding =
                    RangeBottomSheetBinding.inflate(context.layoutInflater)
                return rangeBottomSheetBinding
            }

            26 -> {
                // The dialog is themed by R.style.SheetDialog and returned without being shown, so
                // the caller decides its content and when to show it.
                val bottomSheetDialog =
                    BottomSheetDialog(context.requireContext(), R.style.SheetDialog)
                return bottomSheetDialog
            }

            27 -> {
                updateLabel()
            }

            28 -> {
                updateLabel()
            }

            else -> {
                // Any key below 0 or above 28 also lands here and ends in updateLabel's else,
                // setting the year to 2022.
                updateLabel()
            }
        }
        // Only label keys reach this line; keys 0, 25 and 26 have already returned their object.
        return Unit
    }

    /**
     * Called only from invoke, so keys 0, 25 and 26 never arrive here. Each branch prints the full
     * name and sets the abbreviated text.
     */
    private fun updateLabel() {
        when (key2) {
            // Keys 1–12 walk from October to September in order and fill the end month, so key 4
            // gives Jan and key 12 gives Sep.
            1 -> {
                println("October")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Oct"
            }

            2 -> {
                println("November")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Nov"
            }

            3 -> {
                println("December")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Dec"
            }

            4 -> {
                println("January")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Jan"
            }

            5 -> {
                println("February")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Feb"
            }

            6 -> {
                println("March")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Mar"
            }

            7 -> {
                println("April")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Apr"
            }

            8 -> {
                println("May")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "May"
            }

            9 -> {
                println("June")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Jun"
            }

            10 -> {
                println("July")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Jul"
            }

            11 -> {
                println("August")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Aug"
            }

            12 -> {
                println("September")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.endMonthRange.text = "Sep"
            }

            // Keys 13–24 repeat that October-to-September order for the start month, so a start
            // key is the matching end key plus 12: 4 + 12 = 16, which also gives Jan.
            13 -> {
                println("October")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Oct"
            }

            14 -> {
                println("November")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Nov"
            }

            15 -> {
                println("December")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Dec"
            }

            16 -> {
                println("January")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Jan"
            }

            17 -> {
                println("February")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Feb"
            }

            18 -> {
                println("March")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Mar"
            }

            19 -> {
                println("April")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Apr"
            }

            20 -> {
                println("May")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "May"
            }

            21 -> {
                println("June")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Jun"
            }

            22 -> {
                println("July")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Jul"
            }

            23 -> {
                println("August")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Aug"
            }

            24 -> {
                println("September")
                val monthoct = BmiHistoryFragment.historyAdapter
                context.viewModel.startMonthRange.text = "Sep"
            }

            // Year keys write to endTmAmPmBs: 27 gives 2024 and 28 gives 2023.
            27 -> {
                println("2024")
                val adapter = BmiHistoryFragment.historyAdapter
                context.viewModel.endTmAmPmBs.text = "2024"
            }

            28 -> {
                println("2023")
                val adapter = BmiHistoryFragment.historyAdapter
                context.viewModel.endTmAmPmBs.text = "2023"
            }

            else -> {
                // Every remaining key, including negatives and those above 28, sets the year to
                // 2022.
                println("2022")
                val adapter = BmiHistoryFragment.historyAdapter
                context.viewModel.endTmAmPmBs.text = "2022"
            }
        }
    }
}
