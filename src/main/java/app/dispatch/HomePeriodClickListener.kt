/*
 * Starts a challenge of the given duration on click, tagged "b1" for action 0, "b3" for action 1
 * and "b6" otherwise. Nothing happens while the fragment is detached from its activity.
 */
package app.dispatch

import android.view.View
import com.example.pedometer.ui.fragments.home.HomeFragment

/** Click handler for the challenge options in HomeFragment ("b1", "b3", "b6"). */
class HomePeriodClickListener(
    val fragment: HomeFragment,
    val duration: Int,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.activity?.let { fragment.startChallenge(it, duration, "b1") }
            1 -> fragment.activity?.let { fragment.startChallenge(it, duration, "b3") }
            else -> fragment.activity?.let { fragment.startChallenge(it, duration, "b6") }
        }
    }
}
