/*
 * Helpers for the challenge tests. One opens the challenges screen of the home graph in a bare
 * AppCompatActivity and taps a catalogue card. The other clears the challenge state earlier tests
 * may have left. noChallengesStarted belongs before tapChallengeCard, since the tap's debounce is
 * measured from the shared last-click time it resets.
 */
package com.example.pedometer.ui.fragments.challenges

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.ChallengeStatusStore
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Opens the challenges tab in a plain activity and taps the catalogue card [cardId] (its taps wait out their debounce first). */
fun tapChallengeCard(cardId: Int): Pair<AppCompatActivity, NavHostFragment> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The app theme is set before setup so the graph's screens inflate with it.
    val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    controller.setup()
    val host = activity.openHomeGraphAt(R.id.challengesFragment)
    // Five seconds of virtual time carry the tap past the debounce window measured from
    // lastClickTime.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
    activity.requireViewById<View>(cardId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity to host
}

/** No challenge stored or started yet: the catalogue's taps share one debounce clock, which an
 *  earlier test in this process may have left ahead, and an earlier test's step service may still
 *  be recorded as running. */
fun noChallengesStarted(context: Context) = runBlocking(Dispatchers.IO) {
    // Runs on the IO dispatcher because Room refuses table work on the main thread.
    ChallengesDB.getInstance(context).clearAllTables()
    ChallengeStatusStore(context).putStatus("b1", null)
    // Zero puts the next tap well past the debounce window.
    ChallengeDataRepository.lastClickTime = 0L
    // Forgets a service instance an earlier test left behind.
    StepCounterService.instance = null
}
