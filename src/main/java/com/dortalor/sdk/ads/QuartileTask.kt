/*
 * A timer task that, on each run, moves to the UI thread, reads the fragment's player position,
 * updates the progress bar and skip countdown, and fires the first-quartile, midpoint and
 * third-quartile events as playback passes 25, 50 and 75 percent. The fragment's elapsedTime holds
 * the next quartile number and is advanced only here.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import java.util.TimerTask
import com.dortalor.sdk.ads.AdLogger.logWarning

internal class QuartileTask(private val fragment: FullScreenAdFragment, private val interval: Int) : TimerTask() {
    override fun run() {
        val activity: Activity? = fragment.activity
        activity?.runOnUiThread {
            // Percentage of the video played so far; stops the task if the player can't be queried
            val progress = try {
                val currentPosition = fragment.binding.player.player?.currentPosition.nullToLong().toInt()
                // A zero position skips this tick without touching the bar or the events.
                if (currentPosition == 0) return@runOnUiThread
                // interval is used as the full length, so a position of 7500 with an interval of
                // 30000 gives 25.
                currentPosition * 100 / interval
            } catch (e: Exception) {
                // Any exception cancels this task for good, so no later quartile events fire.
                logWarning("VAST_TAG mediaPlayer.getCurrentPosition exception: ${e.message}")
                this@QuartileTask.cancel()
                return@runOnUiThread
            }
            fragment.binding.progress.setProgress(progress, true)
            fragment.updateSkipCountdown()

            // elapsedTime 1 needs 25, 2 needs 50 and 3 needs 75; it rises by at most one per tick,
            // so a jump past several quartiles is reported over later ticks.
            if (progress >= (fragment.elapsedTime * 25)) {
                when (fragment.elapsedTime) {
                    1 -> fragment.processEvent(AdEvent.firstQuartile)
                    2 -> fragment.processEvent(AdEvent.midpoint)
                    3 -> fragment.processEvent(AdEvent.thirdQuartile)
                }
                fragment.elapsedTime += 1
            }
        }
    }
}
