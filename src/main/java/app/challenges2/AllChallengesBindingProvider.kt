/*
 * Creates one object per call, chosen by index: 0 inflates a new AllChallengesBinding from the
 * fragment's inflater, and any other index, negative ones included, builds a ChallengeDataHelper
 * from its context.
 */
package app.challenges2

import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.AllChallengesBinding

internal class AllChallengesBindingProvider(
    private val f: AllChallengesFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> AllChallengesBinding.inflate(f.layoutInflater)
        else -> ChallengeDataHelper(f.requireContext())
    }
}
