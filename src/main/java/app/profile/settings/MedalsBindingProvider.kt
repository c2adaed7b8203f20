/*
 * Supplies the lazily created objects of the medals screen, chosen by index. The return type is
 * Any, so each caller casts the result to the type its index produces.
 */
package app.profile.settings

import app.binding.ChallengeDetailsSheetBinding
import app.binding.FragmentAllMedalsBinding
import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class MedalsBindingProvider(private val fragment: AllMedalsFragment, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        // The index mapping must match the callers' casts. lazyBackHandler is cast to
        // ChallengeDataHelper and lazyChipAdapter to BottomSheetDialog, so they need index 1 and
        // any index other than 0 to 2, respectively.
        return when (index) {
            0 -> FragmentAllMedalsBinding.inflate(fragment.layoutInflater)
            1 -> ChallengeDataHelper(fragment.requireContext())
            2 -> ChallengeDetailsSheetBinding.inflate(fragment.layoutInflater)
            else -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        }
    }
}
