/*
 * Shows the promotion layout. h starts a target activity that carries the feature under
 * ik_notify_feature, then finishes. i does the same, but when the device is locked it first waits
 * for the keyguard to be dismissed.
 */
package com.dortalor.android.sdk.activity

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The SDK's own lock-screen promotion activity: its views are filled from the launching intent
 * (IntentMapReader, AppIconLoader2), and its buttons open the app's screen for the promoted feature
 * (LockScreenClickListener). Written from its callers: only the members they call.
 */
open class IkmASideLock : AppCompatActivity() {

    /** The promotion's views (ikml_side_activity), which its binder fills. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikml_side_activity)
    }

    /** Opens [target] with the promoted [feature] (as a notification's feature is handed on) and closes this activity. */
    fun h(feature: String?, target: Class<*>?) {
        if (target != null) {
            // orEmpty turns a null feature into an empty string, so the extra is always present on
            // the intent.
            startActivity(Intent(this, target).putExtra("ik_notify_feature", feature.orEmpty()))
        }
        finish()
    }

    /** The "wait_unlock" form of [h]: asks the device to unlock first, and opens the screen once it is. */
    fun i(target: Class<*>?, feature: String?) {
        val keyguard = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager
        // requestDismissKeyguard exists only from Android O. Below O, without a keyguard service,
        // or when the device is already unlocked, the screen opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || keyguard == null || !keyguard.isKeyguardLocked) {
            h(feature, target)
            return
        }
        // Only success is handled. If the dismissal fails or is cancelled, h is never called and
        // this activity stays open.
        keyguard.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
            override fun onDismissSucceeded() = h(feature, target)
        })
    }
}
