/*
 * Reads the challenge list from the Room database on the IO dispatcher, passing false to
 * getAllChallengesList. The caller suspends until the list is returned, typed as Any.
 */
package app.challenges2

import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun loadChallengesCoroutine(fragment: ChallengesFragment): Any {
    return CoroutineScope(Dispatchers.IO).async {
        ChallengesDB.getDatabase(fragment.requireContext())
            .challengeDataDao()
            .getAllChallengesList(false)
    }.await()
}
