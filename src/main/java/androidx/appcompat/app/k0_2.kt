/*
 * Lets a screen refresh itself when an app broadcast arrives by dispatching on kind to the
 * target's methods. Kinds without a branch do nothing, and neither the context nor the intent is
 * read.
 */
package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.pedometer.ui.fragments.home.HomeFragment

/**
 * Receiver that a screen registers for a local broadcast; kind says which screen and what it
 * does. Kind 6: the home screen hears "STEPS_UPDATED" (steps edited by hand) and reloads its
 * weekly chart and motivation text.
 */
class k0_2(private val target: Any, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            6 -> {
                val fragment = target as HomeFragment
                // A fragment that is no longer added is skipped, so the refresh runs only while it
                // is attached to its host.
                if (fragment.isAdded) {
                    fragment.loadWeeklyGraph()
                    fragment.updateMotivationAndChallenges()
                }
            }
        }
    }
}
