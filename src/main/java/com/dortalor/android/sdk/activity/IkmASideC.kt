/*
 * Sets the promotion layout on creation. g then leaves the promotion and starts the target
 * activity when one is given.
 */
package com.dortalor.android.sdk.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The SDK's own full-screen promotion activity: its views are filled from the launching intent
 * (SplashAdBinder, AppIconLoader, IntentExtraMapLoader), and its buttons open the app's next
 * screen (ActivityLaunchListener). Written from its callers: only the members they call.
 */
open class IkmASideC : AppCompatActivity() {

    /** The promotion's views (ikml_side_activity), which its binder fills. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikml_side_activity)
    }

    /** Opens the given screen of the app, when there is one, and closes this activity. */
    fun g(target: Class<*>?) {
        // finish runs even when target is null, so g always closes the promotion. startActivity
        // comes first, so the next screen is requested before this one finishes.
        if (target != null) {
            startActivity(Intent(this, target))
        }
        finish()
    }
}
