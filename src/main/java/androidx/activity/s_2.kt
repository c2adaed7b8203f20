/*
 * Bridges the platform back callback to the deprecated onBackPressed of two ad activities, with
 * the integer kind choosing which class c is cast to.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity

/**
 * Back-invoked callback (API 33) of the SDK's own ad activities; [b] the kind (2 the interstitial
 * activity, 3 the open-ad activity) and [c] the activity. The back gesture goes to the activity's
 * onBackPressed, which closes it once its back is no longer blocked.
 */
class s_2(@JvmField val c: Any, @JvmField val b: Int) : OnBackInvokedCallback {
    @Suppress("DEPRECATION")
    override fun onBackInvoked() {
        // Kinds other than 2 and 3 drop the gesture, and c must be of the class its kind names or
        // the cast throws ClassCastException.
        when (b) {
            2 -> (c as IkmInterAdActivity).onBackPressed()
            3 -> (c as IkmOpenAdActivity).onBackPressed()
        }
    }
}
