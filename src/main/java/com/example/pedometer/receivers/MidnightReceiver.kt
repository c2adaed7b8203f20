/*
 * Handles the midnight broadcast by running resetMidnightStats, with a ChallengeStatusChecker
 * built on the app's preferences, off the main thread.
 */
package com.example.pedometer.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.repository.ChallengeStatusChecker
import stats.resetMidnightStats

class MidnightReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val appPreferences = AppPreferences(context)
            val challengeStatusChecker = ChallengeStatusChecker(context, appPreferences)
            // onReceive returns as soon as this coroutine is launched; the reset runs on the IO
            // dispatcher in a new scope that nothing cancels or waits on.
            CoroutineScope(Dispatchers.IO).launch {
                resetMidnightStats(context, challengeStatusChecker)
            }
        }
    }
}
