/*
 * Inflates the layout that hosts the starting screens and offers those fragments the same
 * analytics helpers HomeActivity has, with every Firebase call wrapped so its errors are dropped.
 */
package com.example.pedometer.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding.ActivityStartingBinding

/** The launcher: hosts the starting graph (splash, language, onboarding). */
class StartingActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: ActivityStartingBinding

    /** Name of the screen shown now, as the fragments report it. */
    var visibleScreenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Logged with an empty Bundle, so the event has a name only.
     */
    fun logEvent(eventName: String) {
        // Analytics failures never reach the screens, as in the SDK's own event logging.
        runCatching { FirebaseAnalytics.getInstance(this).logEvent(eventName, Bundle()) }
    }

    fun setCurrentScreen(screenName: String) {
        // Stored before logging, so the name stays current even when analytics fails.
        visibleScreenName = screenName
        runCatching {
            FirebaseAnalytics.getInstance(this).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) },
            )
        }
    }

    // The fragments report their screen under these names too.
    fun trackScreen(screenName: String) = setCurrentScreen(screenName)
    /**
     * Another alias; it also updates visibleScreenName.
     */
    fun logScreen(screenName: String) = setCurrentScreen(screenName)
}
