package app.challenges2

import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment

/**
 * Must be called from a coroutine; the repository does the load.
 */
private suspend fun SingleChallengeFragment.singleChallengeLoad(uniqueId: String) =
    sheetsRepository.loadChallenge(requireContext(), uniqueId)
