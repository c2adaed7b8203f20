/*
 * Maps a fixed integer index to one effect on a HistoryFragment, and invoke() runs that effect.
 * Indices 0 and 1 run the fragment's clear-or-back handler and then the ad manager's load call.
 * Indices 2 to 25 write a three-letter month into one of the view model's two month-range fields.
 * Indices 26 to 28 build and return a new view object, and any other index writes a fixed year
 * label. The index is set at construction, so an instance always performs the same action.
 */
package app.dispatch

import app.binding.RangeBottomSheetBinding
import app.repository.ContextDialogView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.home.HistoryFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

// History screen actions chosen by index: month and year labels, ad loading and the objects the fragment creates lazily.
@Suppress("NAME_SHADOWING", "UNREACHABLE_CODE")
class HistoryMonthAction(
    private val fragment: HistoryFragment,
    private val index: Int
) : Function0<Any> {

    /**
     * Returns the object built for indices 26 to 28 and Unit for every other index, so a caller
     * that needs the view has to cast the result.
     */
    override fun invoke(): Any {
        when {
            // Both 0 and 1 go through setMonthLabel, which treats them the same way.
            index in 0..1 -> setMonthLabel()
            // Indices 2 to 13 fill endMonthRange, counting months from October: index 7 is five
            // months on from index 2, so it gives March. Each branch also prints the full month
            // name to standard output.
            index == 2    -> { println("October");  fragment.viewModel.endMonthRange.setText("Oct")  }
            index == 3    -> { println("November"); fragment.viewModel.endMonthRange.setText("Nov")  }
            index == 4    -> { println("December"); fragment.viewModel.endMonthRange.setText("Dec")  }
            index == 5    -> { println("January");  fragment.viewModel.endMonthRange.setText("Jan")  }
            index == 6    -> { println("February"); fragment.viewModel.endMonthRange.setText("Feb")  }
            index == 7    -> { println("March");    fragment.viewModel.endMonthRange.setText("Mar")  }
            index == 8    -> { println("April");    fragment.viewModel.endMonthRange.setText("Apr")  }
            index == 9    -> { println("May");      fragment.viewModel.endMonthRange.setText("May")  }
            index == 10   -> { println("June");     fragment.viewModel.endMonthRange.setText("Jun")  }
            index == 11   -> { println("July");     fragment.viewModel.endMonthRange.setText("Jul")  }
            index == 12   -> { println("August");   fragment.viewModel.endMonthRange.setText("Aug")  }
            index == 13   -> { println("September");fragment.viewModel.endMonthRange.setText("Sep")  }
            // Indices 14 to 25 repeat the same October-first order on startMonthRange, shifted by
            // 12, so index 19 gives March, just as index 7 does above.
            index == 14   -> { println("October");  fragment.viewModel.startMonthRange.setText("Oct") }
            index == 15   -> { println("November"); fragment.viewModel.startMonthRange.setText("Nov") }
            index == 16   -> { println("December"); fragment.viewModel.startMonthRange.setText("Dec") }
            index == 17   -> { println("January");  fragment.viewModel.startMonthRange.setText("Jan") }
            index == 18   -> { println("February"); fragment.viewModel.startMonthRange.setText("Feb") }
            index == 19   -> { println("March");    fragment.viewModel.startMonthRange.setText("Mar") }
            index == 20   -> { println("April");    fragment.viewModel.startMonthRange.setText("Apr") }
            index == 21   -> { println("May");      fragment.viewModel.startMonthRange.setText("May") }
            index == 22   -> { println("June");     fragment.viewModel.startMonthRange.setText("Jun") }
            index == 23   -> { println("July");     fragment.viewModel.startMonthRange.setText("Jul") }
            index == 24   -> { println("August");   fragment.viewModel.startMonthRange.setText("Aug") }
            index == 25   -> { println("September");fragment.viewModel.startMonthRange.setText("Sep") }
            // Each call returns a fresh instance and keeps no reference to it, so the caller owns
            // the binding, dialog or view.
            index == 26   -> return RangeBottomSheetBinding.inflate(fragment.layoutInflater)
            // requireContext() throws IllegalStateException when the fragment is not attached, so
            // indices 27 and 28 work only while it is attached.
            index == 27   -> return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            index == 28   -> return ContextDialogView(fragment.requireContext())
            else          -> { println("2024"); fragment.viewModel.endTmAmPmBs.setText("2024") }
        }
        // Reached by indices 0 to 25 and by the fallback branch, which catches negative values and
        // anything above 28 and writes "2024" into endTmAmPmBs.
        return Unit
    }

    private fun setMonthLabel() {
        // Only 0 and 1 have a branch here, and invoke() calls this for no other index.
        when (index) {
            0, 1 -> {
                // For either index, the fragment's clear-or-back handler runs first, and then the
                // ad load is requested with the same fragment.
                HistoryFragment.handleClearOrBack(fragment)
                IkemeAdsManager.loadIkemInterAd(fragment)
            }
        }
    }
}
