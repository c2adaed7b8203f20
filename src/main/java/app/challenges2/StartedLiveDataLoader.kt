/*
 * Loads today's progress for a started challenge and passes it to the fragment's step setup. A
 * local extension reads today's date, the challenge-day record for that date and the Started
 * challenge record, then switches to the main dispatcher to call setupChallengeSteps with the
 * calorie source.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStartedLiveData(uniqueID: String, startedFragment: StartedChallengeFragment, calorieRepo: CalorieSample) {
    suspend fun StartedChallengeFragment.loadObservers(uniqueId:String,){
        // Only the id w1 is handled; any other id returns without loading anything.
        if (uniqueId == "w1") {
            val today = DateUtils.getTodayDate()
            Log.i("STARTED_TAG", "getLiveData: $today")
            val challengeAvgSteps= getRepository().getChallengeDaysByDate2(requireContext(),today, uniqueId)
            val unqLiveData =
                getRepository().getChallengeDataByUniqueIdAndStatus2(
                    requireContext(),uniqueId,"Started",)
            Log.i("STARTED_TAG", "getLiveData: $challengeAvgSteps")
            withContext(Dispatchers.Main) {
                setupChallengeSteps(unqLiveData, challengeAvgSteps, calorieRepo)
            }
        }
    }
    startedFragment.loadObservers(
        uniqueID
    )
}
