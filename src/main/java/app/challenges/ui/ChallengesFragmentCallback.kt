/*
 * A single-method listener that hands the tapped card's model back to the screen hosting the list.
 */
package app.challenges.ui

import com.example.pedometer.models.ChallengesDataModel

/**
 * Receives a tap on an ongoing challenge card of ChallengesHolderAdapter.
 */
interface ChallengesFragmentCallback {
    fun onChallengesDataModelClickListener(challengesDataModel: ChallengesDataModel)
}
