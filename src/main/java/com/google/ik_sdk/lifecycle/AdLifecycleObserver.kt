package com.google.ik_sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback.AppLifecycleCallback
import com.bumptech.glide.d_2
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AwaitInitJob
import com.google.ik_sdk.util.CoroutineLauncher
import com.google.ik_sdk.util.HandlerHolder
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
        // The init wait and the startup job are started by separate launchBlock calls.
        CoroutineLauncher.launchBlock(d_2.B0(owner)) {
            AwaitInitJob()
        }

        CoroutineLauncher.launchBlock(d_2.B0(owner)) {
            SdkStartupJob()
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
        // Removing first leaves at most one pending cleanupTask, so each stop restarts the
        // resetIntervalMillis delay. With no main handler, nothing is scheduled.
        HandlerHolder.mainHandler.value?.removeCallbacks(HandlerHolder.cleanupTask) // reset
        HandlerHolder.mainHandler.value?.postDelayed(HandlerHolder.cleanupTask, HandlerHolder.resetIntervalMillis)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        callback::class.java
        // A destroyed owner cancels any pending cleanup and marks the timer as stopped.
        HandlerHolder.mainHandler.value?.removeCallbacks(HandlerHolder.cleanupTask)
        HandlerHolder.timerRunning = false
        ActivityTracker
    }
}
