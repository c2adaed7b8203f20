/*
 * Registered as the app's activity lifecycle callbacks, it passes every lifecycle event on to the
 * listeners in ActivityTracker.callbacks. An exception from any listener ends that round of
 * forwarding but never reaches the caller. Created, resumed and paused events also launch a
 * TrackActivityJob on ActivityTracker.scope. Destroyed events launch ActivityRemoveSuspend to drop
 * the activity's entry. Paused and resumed events also notify Adjust. The first created activity
 * starts ad configuration.
 */
package com.google.ik_sdk.util

import com.google.ik_sdk.analytics.ActivityAdInitializer
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.ik_sdk.analytics.AdTracker

class ActivityLifecycleHandler(private val initAdsEnabled: Boolean) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.scope.launchBlock { TrackActivityJob(activity).track() }
        try { ActivityTracker.callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) } } catch (t: Throwable) { }

        AdConfig2
        // Runs only when the launching intent's extras carry "ik_hp_ntf_from" equal to
        // "ik_hyper_notify"; otherwise takeIf yields null and the block is skipped.
        // hyperNotifyOpened is set on every such open.
        activity.intent?.extras.takeIf { it?.getString("ik_hp_ntf_from") == "ik_hyper_notify" }?.let { bundle ->
            AdConfig2.hyperNotifyOpened = true
            // Throttles the tracking event to once per 10000 ms: with the last event at 0 and an
            // open at 4000, the difference of 4000 skips it and leaves lastHyperNotify unchanged.
            if (System.currentTimeMillis() - AdConfig2.lastHyperNotify >= 10000) {
                AdConfig2.lastHyperNotify = System.currentTimeMillis()
                try {
                    // A missing notify_send_id is sent as an empty string.
                    AdTracker.trackEvent(
                        "ik_hyper_track",
                        "action" to "track",
                        "status" to "opened",
                        "notify_send_id" to bundle.getString("notify_send_id").orEmpty()
                    )
                } catch (t: Throwable) { }
            }
        }
        // The flag is set before initAdsConfig runs, so only the first created activity starts
        // initialization, even if that call then fails.
        if (!AdsInitState.initialized) {
            AdsInitState.initialized = true
            ActivityAdInitializer.instance.initAdsConfig(activity, initAdsEnabled)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityTracker.scope.launchBlock { ActivityRemoveSuspend(activity)(this) }
        try { ActivityTracker.callbacks.forEach { it.onActivityDestroyed(activity) } } catch (t: Throwable) { }
    }

    override fun onActivityPaused(activity: Activity) {
        com.adjust.sdk.Adjust.onPause()
        try { ActivityTracker.callbacks.forEach { it.onActivityPaused(activity) } } catch (t: Throwable) { }
        ActivityTracker.scope.launchBlock { TrackActivityJob(activity).track() }
    }

    override fun onActivityResumed(activity: Activity) {
        com.adjust.sdk.Adjust.onResume()
        ActivityTracker.scope.launchBlock { TrackActivityJob(activity).track() }
        try { ActivityTracker.callbacks.forEach { it.onActivityResumed(activity) } } catch (t: Throwable) { }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try { ActivityTracker.callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) } } catch (t: Throwable) { }
    }

    override fun onActivityStarted(activity: Activity) {
        try { ActivityTracker.callbacks.forEach { it.onActivityStarted(activity) } } catch (t: Throwable) { }
    }

    override fun onActivityStopped(activity: Activity) {
        try { ActivityTracker.callbacks.forEach { it.onActivityStopped(activity) } } catch (t: Throwable) { }
    }
}
