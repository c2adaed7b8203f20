/*
 * Resolves the end date of a started challenge and then, on the main thread, refreshes the date
 * range shown for the distance source.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startedChallengeEndDateCoroutine2(dataSource: DistanceSample, fragment: StartedChallengeFragment, endDate: Ref.ObjectRef<Long?>){
    // Look up the stored end date when the cached model has none
    if (fragment.challengeData?.challengeProgressEndDate == null) {
        var challengeData: ChallengesDataModel? = null
        fragment.challengeData?.uniqueId?.let { uniqueId ->
            challengeData = fragment.getRepository().getChallengeByStatus(
                fragment.requireContext(),
                uniqueId, "Started"
            )
        }
        // If the cached model already has an end date, has no id, or no started record exists,
        // endDate keeps the caller's value.
        challengeData?.let {
            endDate.element = it.challengeProgressEndDate
        }
    }
    withContext(Dispatchers.Main){
        DateRangeUpdateCoroutine(endDate, fragment, dataSource).run()
    }
}
