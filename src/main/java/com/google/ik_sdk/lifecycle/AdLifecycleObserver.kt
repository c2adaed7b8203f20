/*
 * Ties the ad SDK to an owner's lifecycle events. onStart launches two blocks in the owner's
 * lifecycleScope. One waits for init and then calls ActivityTracker.onAppForeground, and the other
 * runs SdkStartupJob. onStop schedules AdConfig2.cleanupTask after resetIntervalMillis, and
 * onDestroy cancels it and clears timerRunning.
 */
package com.google.ik_sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback.AppLifecycleCallback
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AwaitInitJob
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.SdkStartupJob
import observer.AppLifecycleListener

class AdLifecycleObserver(callback: AppLifecycleCallback) : DefaultLifecycleObserver {

    @JvmField
    val callback: AppLifecycleListener = callback

    override fun onCreate(owner: LifecycleOwner) {
        callback::class.java
        ActivityTracker
    }
    
    override fun onStart(owner: LifecycleOwner) {
        callback::class.java
        ActivityTracker
        // The init wait and the startup job are started by separate launchBlock calls. Once an
        // activity is tracked, the app's coming to the front is handled (the resume ad).
        AdsUtils.launchBlock(owner.lifecycleScope) {
            AwaitInitJob()(this)
            ActivityTracker.onAppForeground()
        }

        AdsUtils.launchBlock(owner.lifecycleScope) {
            SdkStartupJob()(this)
        }
    }
    
    override fun onResume(owner: LifecycleOwner) {
        callback::class.java
        ActivityTracker
    }
    
    override fun onPause(owner: LifecycleOwner) {
        callback::class.java
        ActivityTracker
    }
    
    override fun onStop(owner: LifecycleOwner) {
        callback::class.java
        ActivityTracker
        // Removing the pending run first leaves at most one cleanup queued, so each stop restarts
        // the full delay. When mainHandler is null, nothing is scheduled.
        AdConfig2.mainHandler?.removeCallbacks(AdConfig2.cleanupTask) // reset
        AdConfig2.mainHandler?.postDelayed(AdConfig2.cleanupTask, AdConfig2.resetIntervalMillis)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        callback::class.java
        // Cancelling here stops a cleanup queued by onStop from running after the owner is
        // destroyed.
        AdConfig2.mainHandler?.removeCallbacks(AdConfig2.cleanupTask)
        AdConfig2.timerRunning = false
        ActivityTracker
    }
}
