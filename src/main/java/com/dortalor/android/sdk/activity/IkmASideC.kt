package com.dortalor.android.sdk.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The SDK's own full-screen promotion activity: its views are filled from the launching intent
 * (SplashAdBinder, AppIconLoader, IntentExtraMapLoader), and its buttons open the app's next
 * screen (ActivityLaunchListener). Written from its callers: only the members they call.
 */
open class IkmASideC : AppCompatActivity() {

    /** Opens the given screen of the app, when there is one, and closes this activity. */
    fun g(target: Class<*>?) {
        if (target != null) {
            startActivity(Intent(this, target))
        }
        finish()
    }
}
