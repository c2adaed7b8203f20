/*
 * Loads the day before a started challenge's current day, along with that challenge's started
 * record, and hands both to StartedDayUpdater on the main thread. The fragment's
 * challengeDaysModel is shared state: it is filled from today's date only while still null, and it
 * then supplies the date that is stepped back from.
 */
package app.challenges2

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPreviousDay(
    private val fragment2: StartedChallengeFragment,
    private val adapter: CalorieSample,
) {
    suspend operator fun invoke() {
        // When challengeData or its uniqueId is null, the literal "w1" is used as the key.
        val uniqueId = fragment2.challengeData?.uniqueId ?: fragment2.challengeData?.uniqueId ?: "w1";
        if (fragment2.challengeDaysModel == null) {
            fragment2.challengeDaysModel = uniqueId.let { id ->
                fragment2.getRepository().getChallengeDaysByDate2(
                    fragment2.requireContext(),
                    DateUtils.getTodayDate(),
                    id
                )
            }
        }
        val startedDate = fragment2.challengeDaysModel?.currentDate
        // A null currentDate leaves previousDate null, and that null is still passed on to the
        // updater.
        val previousDate: ChallengeDaysModel? = uniqueId?.let { id ->
            startedDate?.let {
                fragment2.getRepository().getChallengeDaysByDate2(
                    fragment2.requireContext(),
                    DateUtils.getPreviousDay(it), id
                )
            }
        }
        val startedChallenge2 = uniqueId?.let { id ->
            fragment2.getRepository().getChallengeDataByUniqueIdAndStatus2(
                fragment2.requireContext(),
                id, "Started"
            )

        }
        Log.i("STARTED_TAG", "previous date: $previousDate")
        withContext(Dispatchers.Main) {
            StartedDayUpdater(
                adapter,
                previousDate, startedChallenge2, fragment2,
            ).update()
        }
    }
}
