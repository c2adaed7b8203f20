package app.challenges2

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.setSafeOnClickListener

suspend fun failedChallengeViewCoroutine(fragment: FailedChallengeFragment){
        // The id is set only when the key is present, so a bundle without it leaves any earlier
        // challengeId in place.
        fragment.arguments?.let { bundle ->
            if (bundle.containsKey("currentUniqueId")) {
                fragment.challengeId = bundle.getString("currentUniqueId")
            }
        }

        // A missing argument becomes an empty string rather than null.
        fragment.previousDestination = fragment.arguments?.getString("PREVIOUS_NAV_DESTINATION") ?: ""

        Log.d("PREV_DEST_TAG", "onViewCreated: failed fragment previous destination: ${fragment.previousDestination}")

        // Load the challenge first, then keep updating it in the background
        withContext(Dispatchers.IO) {
            // Waits for the load to finish before wiring listeners, so clicks never see an
            // unloaded challenge.
            FailedChallengeLoader(fragment).load()
        }
        fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.IO) {
            // Runs in the view's lifecycle scope and is not awaited, so it ends with the view; a
            // view already destroyed during the load starts nothing.
            loadFailedChallengeProgress(fragment)
        }

        fragment.binding.restartBtnStartedChallenge.setSafeOnClickListener { FailedChallengeLambda(fragment, 6)() }

        fragment.binding.infoFC.setSafeOnClickListener { FailedChallengeLambda(fragment, 7)() }

        fragment.binding.actionBtnFailedChallenge.setOnClickListener(FailedChallengeClickHandler(fragment, 1))

        fragment.binding.backArrowFailedChallenge.setSafeOnClickListener { FailedChallengeLambda(fragment, 8)() }

        // Action codes 0 and 1 go to FailedChallengeClickHandler; the others go through the
        // debounced FailedChallengeLambda.
        fragment.dataViewModel.closeButton.setOnClickListener(FailedChallengeClickHandler(fragment, 0))

        fragment.buttonPairBinding.firstButton.setSafeOnClickListener { FailedChallengeLambda(fragment, 11)() }

        fragment.buttonPairBinding.secondButton.setSafeOnClickListener { FailedChallengeLambda(fragment, 12)() }

        val activity = fragment.activity as? HomeActivity
        if (activity != null) {
            activity.setCurrentScreen("FailedChallengeFragment")
        }
}
