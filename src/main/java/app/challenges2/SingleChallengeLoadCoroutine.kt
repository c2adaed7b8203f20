/*
 * Loads a challenge by uniqueId through sheetsHelper, using the fragment's context.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment

internal suspend fun SingleChallengeFragment.loadChallengeData(uniqueId: String) =
    sheetsHelper.getChallengeById(requireContext(), uniqueId)
