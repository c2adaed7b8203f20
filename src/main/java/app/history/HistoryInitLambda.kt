/*
 * Builds per-index values for the blood pressure history screen. For index 0 invoke returns a
 * repository, for 25 an inflated range bottom sheet binding and for 26 a styled bottom sheet
 * dialog. For any other index it writes a label into the fragment's range bar and returns Unit.
 * Month labels start at October, so indices 1 to 12 fill the end month and 13 to 24 fill the start
 * month with the same Oct-to-Sep sequence, while 27, 28 and higher values set a year. Each
 * instance holds one fixed index, so one object serves one purpose.
 */
package app.history

import app.binding.RangeBottomSheetBinding
import app.repository.BloodSugarRepository
import com.google.android.material.bottomsheet.BottomSheetDialog

class HistoryInitLambda(
    val fragment: BpHistoryFragment,
    val index: Int,
) : Function0<Any> {

    /**
     * The caller must cast the returned Any to the type that matches index. requireContext throws
     * if the fragment is not attached when index 0 or 26 runs.
     */
    override fun invoke(): Any {
        val position = index
        val host = fragment
        when (position) {
            0 -> {
                val context = host.requireContext()
                return BloodSugarRepository(context)
            }
            25 -> return RangeBottomSheetBinding.inflate(host.layoutInflater)
            26 -> {
                val context = host.requireContext()
                // The dialog is built with the app's SheetDialog style resource.
                return BottomSheetDialog(
                    context,
                    com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R.style.SheetDialog
                )
            }
            else -> {
                // Every index except 0, 25 and 26 lands here, including 1 to 24, 27 and 28.
                updateLabel()
                return Unit
            }
        }
    }

    /**
     * Maps index to one text on the range bar and prints the full month name or year to standard
     * output. The end month runs from index 1 (Oct) to index 12 (Sep). The start month uses index
     * minus 12, so index 17 gives 17 - 12 = 5, the same Feb that index 5 gives for the end month.
     */
    fun updateLabel() {
        val position = index
        val host = fragment
        when (position) {
            1 -> {
                println("October")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Oct")
            }
            2 -> {
                println("November")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Nov")
            }
            3 -> {
                println("December")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Dec")
            }
            4 -> {
                println("January")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Jan")
            }
            5 -> {
                println("February")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Feb")
            }
            6 -> {
                println("March")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Mar")
            }
            7 -> {
                println("April")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Apr")
            }
            8 -> {
                println("May")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("May")
            }
            9 -> {
                println("June")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Jun")
            }
            10 -> {
                println("July")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Jul")
            }
            11 -> {
                println("August")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Aug")
            }
            12 -> {
                println("September")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endMonthRange.setText("Sep")
            }
            // From index 13 on, the start month field is written instead of the end month field.
            13 -> {
                println("October")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Oct")
            }
            14 -> {
                println("November")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Nov")
            }
            15 -> {
                println("December")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Dec")
            }
            16 -> {
                println("January")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Jan")
            }
            17 -> {
                println("February")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Feb")
            }
            18 -> {
                println("March")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Mar")
            }
            19 -> {
                println("April")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Apr")
            }
            20 -> {
                println("May")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("May")
            }
            21 -> {
                println("June")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Jun")
            }
            22 -> {
                println("July")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Jul")
            }
            23 -> {
                println("August")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Aug")
            }
            24 -> {
                println("September")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().startMonthRange.setText("Sep")
            }
            // Indices 27 and 28 put a year in endTmAmPmBs.
            27 -> {
                println("2024")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endTmAmPmBs.setText("2024")
            }
            28 -> {
                println("2023")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endTmAmPmBs.setText("2023")
            }
            else -> {
                // Any index not matched above sets 2022. This covers 29, negative values, and 0,
                // 25 and 26 when updateLabel is called directly.
                println("2022")
                val adapter = BpHistoryFragment.adapter
                host.getRangeBarBinding().endTmAmPmBs.setText("2022")
            }
        }
    }
}
