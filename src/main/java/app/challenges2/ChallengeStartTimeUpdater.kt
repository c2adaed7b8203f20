/*
 * Starts the fragment's time-left loop with the start time held in the shared reference, and does
 * nothing while that reference is still null.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref

class ChallengeStartTimeUpdater(
    private val longRef: Ref.ObjectRef<Long?>,
    private val fragment: StartedChallengeFragment,
    private val binding: DistanceSample
) {
    fun run() {
        longRef.element?.let { startTime ->
            System.currentTimeMillis()
            fragment.startOtherTimeLeftLoop(startTime, binding)
        }
    }
}
