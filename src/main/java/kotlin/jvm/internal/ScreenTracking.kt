/*
 * Top-level forwards to DateUtils: both tracking functions log only for a HomeActivity, and
 * hideKeyboard hides the soft keyboard of the receiver view's window.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.fragment.app.FragmentActivity

// DateUtils' helpers as the top-level and extension functions that some files import.

public fun trackHomePause(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomePause(activity, screenRoute)

public fun trackHomeResume(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomeResume(activity, screenRoute)

public fun View.hideKeyboard(): Unit = DateUtils.hideKeyboard(this)
