/*
 * Bundles many small jobs for a health fragment into one no-argument function object, and the
 * integer variant fixed at construction picks the job. invoke is the single entry point. Some
 * variants build and return a new object: a preferences store, a dialog view, an inflated sheet
 * binding or a bottom sheet dialog. The rest go through setLabel, which writes a month or year
 * string into the fragment's rangeBottomSheet or loads an ad, and then return Unit. Paths that
 * call requireContext throw if the fragment is not attached.
 */
package app.history

import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Lambda
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import app.repository.ContextDialogView
import app.binding.RangeBottomSheetBinding
import app.binding.SugarSheetBinding

/**
 * Extends Lambda with arity 0 and implements () -> Any, so an instance can be passed wherever a
 * no-argument function returning Any is expected. Because variant is a val, an instance does the
 * same job on every call.
 */
class HealthSheetLambda(val fragment : HealthFragment, val variant:Int) : Lambda<Any>(0), () -> Any {
    /**
     * Maps variant to a label write. 0 to 5 put a month from Apr to Sep into startMonthRange. 14
     * to 19 put years 2024 down to 2019 into endTmAmPmBs, and 20 to 24 put the same years into
     * startTimeAmPmBs. For example, variant 3 writes "Jul", 16 writes "2022" to endTmAmPmBs and 22
     * writes "2022" to startTimeAmPmBs.
     */
    fun setLabel() {
        when(variant) {
            0 -> {
                println("April")
                fragment.rangeBottomSheet.startMonthRange.text = "Apr"
            }
            1 -> {
                println("May")
                fragment.rangeBottomSheet.startMonthRange.text = "May"
            }

            2 -> {
                println("June")
                fragment.rangeBottomSheet.startMonthRange.text = "Jun"
            }

            3 -> {
                println("July")
                fragment.rangeBottomSheet.startMonthRange.text = "Jul"
            }

            4 -> {
                println("August")
                fragment.rangeBottomSheet.startMonthRange.text = "Aug"
            }

            5 -> {
                println("September")
                fragment.rangeBottomSheet.startMonthRange.text = "Sep"
            }
            6 -> {
                // Variant 6 writes no label; it only passes this fragment to
                // IkemeAdsManager.loadIkemInterAd.
                IkemeAdsManager.loadIkemInterAd(fragment)
            }

            14 -> {
                println("2024")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2024"
            }

            15 -> {
                println("2023")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2023"
            }

            16 -> {
                println("2022")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2022"
            }

            17 -> {
                println("2021")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2021"
            }

            18 -> {
                println("2020")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2020"
            }

            19 -> {
                println("2019")
                fragment.rangeBottomSheet.endTmAmPmBs.text = "2019"
            }

            20 -> {
                println("2024")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2024"
            }

            21 -> {
                println("2023")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2023"
            }

            22 -> {
                println("2022")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2022"
            }

            23 -> {
                println("2021")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2021"
            }

            24 -> {
                println("2020")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2020"
            }

            else -> {
                // Any variant not matched above, such as 25 or -1, lands here and writes "2019" to
                // startTimeAmPmBs.
                println("2019")
                fragment.rangeBottomSheet.startTimeAmPmBs.text = "2019"
            }
        }
    }

    /**
     * Builds a new dialog on each call from the fragment's context with R.style.SheetDialog; the
     * result is the same whichever branch the variant selects.
     */
    fun createBottomSheetDialog(): BottomSheetDialog {
        val bottomSheetDialog = if (variant == 9) {
            BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        } else if (variant == 13) {
            BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        } else {
            BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        }

        return bottomSheetDialog
    }

    /**
     * Returns either a newly built object or the Unit that setLabel yields, so callers must cast
     * the result to match the variant they constructed.
     */
    override fun invoke(): Any {
        when(variant) {
            0, 1, 2, 3, 4, 5 -> {
                return this.setLabel();
            }
            6 -> {
                return this.setLabel()
            }

            // Variants 7, 10 and 11 construct a fresh object from the fragment context on every
            // call; nothing is cached.
            7 -> {
                return PreferenceStore(fragment.requireContext())
            }

            8 -> {
                // Variants 8 and 12 inflate a new binding from the fragment's layoutInflater each
                // time they are invoked.
                return RangeBottomSheetBinding.inflate(fragment.layoutInflater)
            }

            9 -> {
                return this.createBottomSheetDialog()
            }

            10 -> {
                return AppPreferences(fragment.requireContext())
            }

            11 -> {
                return ContextDialogView(fragment.requireContext())
            }

            12 -> {
                return SugarSheetBinding.inflate(fragment.layoutInflater)
            }

            13 -> {
                return this.createBottomSheetDialog()
            }

            14 -> {
                return this.setLabel()
            }

            15 -> {
                return this.setLabel()
            }

            16 -> {
                return this.setLabel()
            }

            17 -> {
                return this.setLabel()
            }

            18 -> {
                return this.setLabel()
            }

            19 -> {
                return this.setLabel()
            }

            20 -> {
                return this.setLabel()
            }

            21 -> {
                return this.setLabel()
            }

            22 -> {
                return this.setLabel()
            }

            23 -> {
                return this.setLabel()
            }

            24 -> {
                return this.setLabel()
            }

            else -> {
                // Variants below 0 or above 24 still reach setLabel, whose own fallback writes
                // "2019" to startTimeAmPmBs.
                return this.setLabel()
            }
        }
    }
}
