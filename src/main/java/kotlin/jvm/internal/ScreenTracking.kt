package kotlin.jvm.internal

import android.view.View
import androidx.fragment.app.FragmentActivity

// b_2's helpers as the top-level and extension functions that some files import.

public fun trackHomePause(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomePause(activity, screenRoute)

public fun trackHomeResume(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomeResume(activity, screenRoute)

public fun FragmentActivity.J(screenRoute: String): Unit = b_2.trackHomePause(this, screenRoute)

public fun FragmentActivity.L(screenRoute: String): Unit = b_2.trackHomeResume(this, screenRoute)

public fun View.hideKeyboard(): Unit = b_2.hideKeyboard(this)
