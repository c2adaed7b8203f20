package app.challenges2

import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.ExpandableListBinding3

/**
 * Index 0 yields the all-challenges layout binding; every other index yields a
 * ChallengeDataHelper, so callers cast the result.
 */
internal class AllChallengesBindingProvider(
    private val f: AllChallengesFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ExpandableListBinding3.bind(f.layoutInflater.inflate(R.layout.fragment_all_challenges, null, false))
        else -> ChallengeDataHelper(f.requireContext())
    }
}
