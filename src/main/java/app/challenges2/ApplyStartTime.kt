/*
 * Starts the fragment's other time-left loop from the start time held in the shared reference,
 * passing the callback along. While that reference still holds null, nothing happens.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref

fun applyStartTime(
    callback: DistanceSample,
    fragment: StartedChallengeFragment,
    baseTime: Ref.ObjectRef<Long?>
){
    fragment.run {
        val startTime = baseTime.element
        if (startTime != null) {
            System.currentTimeMillis()
            startOtherTimeLeftLoop(startTime, callback)
        }
    }
}
