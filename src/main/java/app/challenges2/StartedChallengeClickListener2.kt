/*
 * Each tap launches an IO coroutine: action 0 calls the fragment's next-date method with the step
 * binding, and any other action loads the previous date.
 */
package app.challenges2

import android.view.View
import app.binding.StepSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartedChallengeClickListener2(val fragment: StartedChallengeFragment, val stepsBinding:StepSample, val action: Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A new unscoped coroutine starts for every tap, so it is not cancelled along with
                // the fragment.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.startedChallengeNextDate(stepsBinding)
                }
            }
            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    loadPreviousDate(fragment,stepsBinding)
                }
            }
        }
    }
}
