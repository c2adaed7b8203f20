/*
 * Rebuilds the started water challenge's glass list for its fragment. It loads the record with id
 * w1 and status Started; if there is none, nothing changes and the adapter is not refreshed.
 * Otherwise it replaces the fragment's list with seven unchecked glasses, marks the first
 * waterProgress of them selected, and refreshes the adapter on the main thread.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.WaterChallengeModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartedChallengeWaterLoader (private val fragment: StartedChallengeFragment){
    suspend fun load() {
        // Load the started water challenge, if there is one
        val latestEntry = fragment.getRepository().getChallengeDataByUniqueIdAndStatus2(fragment.requireContext(), "w1", "Started")
        latestEntry?.let {
            val steps = it.waterGoal
            val units = it.waterUnits
            val amountInGlasses = it.waterAmount

            Log.i("STARTED_TAG", "total glasses: 7")

            // Six glasses come from the loop and a seventh below; if units is null the new list
            // stays empty.
            fragment.challengeDaysList = arrayListOf()
            for ( i in 0..5){
                if (units != null) {
                    val model = WaterChallengeModel(R.drawable.unchecked_water, units, amountInGlasses.toString(), false)
                    fragment.challengeDaysList.add(model)
                }
            }
            if (units != null) {
                val model = WaterChallengeModel(R.drawable.unchecked_water, units, amountInGlasses.toString(), false)
                fragment.challengeDaysList.add(model)
            }
            val steps2 = it.waterProgress

            Log.i("STARTED_TAG", "progress steps: $steps2")

            if (steps2 != null){
                val steps3 = steps2.toInt()
                Log.i("STARTED_TAG", "steps: $steps3")

                val something = it.challengeProgressSteps
                // Selection is skipped only when challengeProgressSteps is exactly 0; with
                // waterProgress 3, glasses 0 to 2 are checked, and a value above the list size
                // throws on the index.
                if (something == null || something.toInt() != 0){
                    for (i in 0 until steps3){
                        if( i < steps3){
                            fragment.challengeDaysList[i].isSelected = true
                        }

                    }
                }

            }

            withContext(Dispatchers.Main) {
                fragment.refreshWaterIntakeListAdapter()
            }
        }
    }
}
