package com.example.pedometer.ui.fragments.challenges

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Opens the challenges tab in a plain activity and taps the catalogue card [cardId] (its taps wait out their debounce first). */
fun tapChallengeCard(cardId: Int): Pair<AppCompatActivity, NavHostFragment> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    controller.setup()
    val host = activity.openHomeGraphAt(R.id.challengesFragment)
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
    activity.requireViewById<View>(cardId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity to host
}
