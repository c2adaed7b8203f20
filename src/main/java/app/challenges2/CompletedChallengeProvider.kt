/*
 * Builds, for a completed-challenge fragment, one object per index: a health resource helper, a
 * view binding, a chart manager, a sheet binding, a bottom sheet dialog, a status store or a data
 * helper. Each one is made from the fragment's context or layout inflater. Any other index does
 * setup instead: it reads the uniqueId argument, starts a background load, then puts the
 * fragment's layout into the headerView object and shows it.
 */
package app.challenges2

import android.util.Log
import app.binding.CompletedChallengeBinding
import app.binding.ShortChallengeSheetBinding
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.launch
import q1.ReportLambda
import app.repository.BarChartManager
import app.repository.ChallengeDataHelper
import app.repository.HealthResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.prefs.ChallengeStatusStore

class CompletedChallengeProvider(
    val fragment: CompletedChallengeFragment,
    val index: Int
) : () -> Any {

    // Each index builds one of the fragment's lazily created values; any other index runs the setup.
    override fun invoke(): Any =
        when (index) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // these branches may only run while it is.
            0 -> HealthResources(
                fragment.requireContext(),
                fragment.requireContext().resources
            )
            1 -> CompletedChallengeBinding.inflate(fragment.layoutInflater)
            2 -> BarChartManager(
                fragment.requireContext(),
                fragment.requireContext().resources
            )
            3 -> ShortChallengeSheetBinding.inflate(fragment.layoutInflater)
            4 -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            6 -> ChallengeStatusStore(fragment.requireContext())
            5 -> ChallengeDataHelper(fragment.requireContext())

            else -> {
                // A missing arguments bundle or key leaves uniqueId null, and the log line prints
                // that null.
                fragment.uniqueId = fragment.arguments?.getString("uniqueId_s_to_c")
                Log.d("COMPLETED_TAG", "init uniqueId: ${fragment.uniqueId}")

                // The load runs on Dispatchers.IO, so the lines below run at once without waiting
                // for it.
                CoroutineScope(Dispatchers.IO + ReportLambda(11)).launch {
                    fragment.loadUniqueIdIfNeeded()
                }

                // The content view is set before show() so the object opens already holding the
                // fragment's layout.
                fragment.headerView.value.setContentView(fragment.layoutBinding.root)
                fragment.headerView.value.show()
                Unit
            }
        }
}
