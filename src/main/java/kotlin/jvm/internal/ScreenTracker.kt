/*
 * Forwards pause and resume tracking to DateUtils' home-screen helpers, so events are logged only
 * when the activity is a HomeActivity.
 */
package kotlin.jvm.internal

import androidx.fragment.app.FragmentActivity

/** DateUtils' home-screen pause and resume events, under the name that HistoryFragment uses. */
public object ScreenTracker {
    public fun trackPause(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomePause(activity, screenRoute)
    public fun trackResume(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomeResume(activity, screenRoute)
}
