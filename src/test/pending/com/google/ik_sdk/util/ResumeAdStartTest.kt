package com.google.ik_sdk.util

import android.app.Activity
import android.os.Looper
import java.time.Duration
import androidx.startup.InitializationProvider
import app.adlifecycle.AdLifecycleListener
import app.ads.AdSettings
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class ResumeAdStartTest {
    @After
    fun clearTheTrackerState() {
        ActivityTracker.isResumeAdShowing = false
        ActivityTracker.allowedActivityClasses.clear()
        ActivityTracker.adCallback = null
        AdSettings.enabled = false
    }

    @Test
    fun theAppComingToTheFrontOnAnAllowedActivityStartsTheResumeAd() {
        // MyApplication lists the activities and turns the resume ad on; the process lifecycle
        // (the lifecycle library's startup entry in the manifest) reports the app's start.
        ActivityTracker.allowedActivityClasses.add(Activity::class.java)
        AdSettings.enabled = true
        var loading = false
        ActivityTracker.adCallback = object : AdLifecycleListener {
            override fun onAdLoading() {
                loading = true
            }

            override fun onAdDismiss() {}

            override fun onShowAdFail() {}

            override fun onShowAdComplete() {}

            override fun onAdsShowTimeout() {}
        }

        // Robolectric leaves the manifest's providers to the test: the startup provider is
        // created as Android creates it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(Activity::class.java).setup()

        var waits = 0
        while (!loading && waits++ < 400) {
            // The main thread's clock moves on with the wait, for the tracker's own waits on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (!loading) Thread.sleep(50)
        }
        assertTrue("the resume ad did not start", loading)
        assertTrue(ActivityTracker.isResumeAdShowing)
    }
}
