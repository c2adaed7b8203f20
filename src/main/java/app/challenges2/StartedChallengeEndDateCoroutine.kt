package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StartedChallengeFragment.startedChallengeEndDate(
    binding: DistanceSample,
    endDate: Ref.ObjectRef<Long?>
) {
    val uniqueId = challengeData?.uniqueId

    // Load the end date only if the model does not have one yet
    if (challengeData?.challengeProgressEndDate == null && uniqueId != null) {
        // Only a record with the "Started" status is looked up; if none is found, endDate keeps
        // its prior value.
        val challengesDataModel = getRepository().fetchChallenge(requireContext(), uniqueId, "Started")
        challengesDataModel?.let {
            endDate.element = it.challengeProgressEndDate
        }
    }

    // Update UI with end date
    withContext(Dispatchers.Main) {
        // Runs whether or not a new end date was loaded.
        applyStartTime(binding, this@startedChallengeEndDate, endDate)
    }
}
