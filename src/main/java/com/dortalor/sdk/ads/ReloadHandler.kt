/*
 * Drives the banner reload countdown on a Looper: each AD_RELOAD_CODE message either advances the
 * ReloadTimer by one period and reschedules itself, or, once elapsed time passes the timeout,
 * stops the timer and reloads the ad view.
 */
package com.dortalor.sdk.ads

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class ReloadHandler(private val reload: ReloadTimer, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            AD_RELOAD_CODE -> {
                val reloadHelper = reload
                // While the timer is paused no message is rescheduled, so the countdown stops
                // until ReloadTimer.resume posts a new one.
                if (!reloadHelper.isPaused()) {
                    val timeElapsed = reloadHelper.elapsedMs
                    val timeout = reloadHelper.timeoutMs
                    when {
                        // With the 5000 ms timeout and 2000 ms period, ticks see elapsed values of
                        // 0, 2000 and 4000, and the tick at 6000 triggers the reload, about 6
                        // seconds after start.
                        timeElapsed <= timeout -> {
                            val ms = timeout - timeElapsed
                            (reloadHelper as AdReloadHelper).logReload(ms)

                            reloadHelper.elapsedMs += reloadHelper.periodMs
                            sendMessageDelayed(
                                reloadHelper.handler!!.obtainMessage(AD_RELOAD_CODE),
                                reload.periodMs
                            )
                        }

                        else -> {
                            reloadHelper.started = false
                            reloadHelper.handler!!.removeMessages(AD_RELOAD_CODE)
                            val timer = reloadHelper as AdReloadHelper
                            AdLogger.logDebug("reload")
                            timer.adView.isRecall = true
                            timer.adView.loadAd()
                        }
                    }
                }
            }

            else -> {
                // Nothing to do here
            }
        }
    }

    companion object {
        internal const val AD_RELOAD_CODE = 1
    }
}
