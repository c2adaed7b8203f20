/*
 * When the referenced start timestamp is set, it is passed with the binding to the fragment's
 * startOtherTimeLeftLoop, and a null reference does nothing.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.Ref

class DateRangeUpdateCoroutine(
    private val startDateRef: Ref.ObjectRef<Long?>,
    private val fragment: StartedChallengeFragment,
    private val binding: DistanceSample
) {
    fun run() {
        // The Ref is read when run is called, so a value assigned after construction is still
        // seen.
        val startDate = startDateRef.element
        if (startDate != null) {
            val startTimestamp = startDate.toLong()
            val endTimestamp = System.currentTimeMillis()
            fragment.startOtherTimeLeftLoop(startTimestamp, binding)
        }
    }
}
