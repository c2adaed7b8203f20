/*
 * Keeps the countdown state that ReloadHandler reads and advances on the main looper; start,
 * cancel, pause and resume are synchronized and control the ticks by removing and posting
 * AD_RELOAD_CODE messages.
 */
package com.dortalor.sdk.ads

import android.os.Looper
import com.dortalor.sdk.ads.ReloadHandler.Companion.AD_RELOAD_CODE

internal abstract class ReloadTimer {
    var started = false
    private var paused = false
    var timeoutMs = 0L
    var elapsedMs = 0L

    var periodMs = 0L
    var handler: ReloadHandler? = null

    init {
        initTimer()
    }

    fun initTimer() {
        // The 5000 ms timeout and 2000 ms period are applied only while the timer is not started,
        // but a new handler is created on every call.
        if (!started) {
            timeoutMs = 5000
            periodMs = 2000
        }
        handler =
            ReloadHandler(this, Looper.getMainLooper())
    }

    /** Starts the countdown from zero; the handler reloads the ad when it runs out. */
    @Synchronized
    fun start() {
        started = true
        elapsedMs = 0
        // Removing pending messages first keeps a restart from running two tick chains at once.
        handler!!.removeMessages(AD_RELOAD_CODE)
        handler!!.sendMessage(handler!!.obtainMessage(AD_RELOAD_CODE))
    }

    @Synchronized
    fun cancel() {
        started = false
        handler!!.removeMessages(AD_RELOAD_CODE)
    }

    @Synchronized
    fun isPaused(): Boolean {
        return paused
    }

    @Synchronized
    fun pause() {
        setPaused(true)
    }

    @Synchronized
    fun resume() {
        setPaused(false)
        handler!!.removeMessages(AD_RELOAD_CODE)
        handler!!.sendMessage(handler!!.obtainMessage(AD_RELOAD_CODE))
    }

    @Synchronized
    fun setPaused(v: Boolean) {
        paused = v
    }
}
