/*
 * Looks up the stored challenge day for the given date through the fragment's view model and turns
 * its step count into a Float. It then passes that value to CompletedProgressUpdate on the main
 * thread, even when the date or day is missing and the value is null.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CompletedChallengeFragment.completedChallengeProgressCoroutine(date: String?) {
    val previousChallengeDay = date?.let { viewModel.getChallengeDaysWithUniqueId2(requireContext(), it) }
    val daySteps = previousChallengeDay?.daySteps
    val completedChallengeProgressSteps: Float? = daySteps?.toFloat()
    Log.i("STAR_TAG", "progress steps: $completedChallengeProgressSteps")
    withContext(Dispatchers.Main) {
        CompletedProgressUpdate(completedChallengeProgressSteps, this@completedChallengeProgressCoroutine)()
    }
}
