package kotlin.jvm.internal

import androidx.fragment.app.FragmentActivity

/** b_2's home-screen pause and resume events, under the name that HistoryFragment uses. */
public object ScreenTracker {
    public fun trackPause(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomePause(activity, screenRoute)
    public fun trackResume(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomeResume(activity, screenRoute)
}
