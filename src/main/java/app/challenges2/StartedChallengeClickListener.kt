/*
 * A click listener whose clickType picks one of three jobs for the started-challenge screen, and
 * each job is launched on an IO scope with the same exception handler.
 */
package app.challenges2

import android.view.View
import app.binding.CalorieSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartedChallengeClickListener(
    private val fragment: StartedChallengeFragment,
    private val waterBinding: CalorieSample,
    private val clickType: Int
) : View.OnClickListener {
    /**
     * Every failure is rethrown except an IllegalStateException raised after the fragment is
     * detached, which is swallowed. This stops a job that outlives the screen, for example one
     * calling requireContext, from crashing.
     */
    private val detachedHandler = CoroutineExceptionHandler { _, e ->
        if (e !is IllegalStateException || fragment.isAdded) throw e
    }

    override fun onClick(clickedView: View) {
        when (clickType) {
            0 -> CoroutineScope(Dispatchers.IO + detachedHandler).launch {
                challengeDayCompletion(fragment, waterBinding)
            }
            1 -> CoroutineScope(Dispatchers.IO + detachedHandler).launch {
                StartedChallengeDateLoader(fragment, waterBinding)
            }
            else -> CoroutineScope(Dispatchers.IO + detachedHandler).launch {
                StartedChallengeWaterLoader(fragment).load()
            }
        }
    }
}
