/*
 * Brings the app to the front through the real process lifecycle and checks what the resume
 * app-open flow reports to ActivityTracker.adCallback. On the first return there is no open-ad
 * config, so the listener hears loading and then fail. Next, a config for the inapp screen is
 * placed in the memory caches and an AdMob open ad in the loader's pool; the following return then
 * yields loading, complete and dismiss. The before hook removes process-wide state left by other
 * test classes. The after hook sends the app to the back and resets the tracker's static fields
 * and AdSettings.
 */
package com.google.ik_sdk.util

import android.app.Activity
import android.os.Looper
import java.time.Duration
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.adlifecycle.AdLifecycleListener
import app.ads.AdAnalytics
import app.ads.AdSettings
import com.google.ik_sdk.lifecycle.AdLifecycleObserver
import org.junit.After
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.repository.AdCacheHolder
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class ResumeAdStartTest {
    /**
     * Kept as a field so that the after hook can destroy the activity even when the test fails
     * partway through.
     */
    private var shell: ActivityController<Activity>? = null

    // The tracker and the process lifecycle are process-wide, while each earlier test class
    // started an Application of its own: the activities those tests built and never destroyed
    // stay tracked (the lookup takes the first of them, which is not allowed here), each of those
    // Applications left its lifecycle observer (each would start a resume ad of its own), and an
    // earlier splash's first ad may have left the resume ad held back (resetPending). A process
    // has one Application and none of these.
    @Before
    fun startFromAFreshProcessState() {
        ActivityTracker.activities.clear()
        AdsInitState.resetPending = false
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Reflection reads LifecycleRegistry's private observerMap, because the public Lifecycle
        // API has no way to list its observers.
        val observerMap = LifecycleRegistry::class.java.getDeclaredField("observerMap")
        observerMap.isAccessible = true
        // Only the observer keys are kept, in the order the map yields them.
        val observers = (observerMap.get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>).map { it.key }
        // The last one is this test's Application's.
        observers.filterIsInstance<AdLifecycleObserver>().dropLast(1).forEach(registry::removeObserver)
    }

    @After
    fun clearTheTrackerState() {
        // The app goes to the back again (the process lifecycle stops after its own delay), so
        // later test classes do not start in front.
        shell?.pause()?.stop()?.destroy()
        // ProcessLifecycleOwner posts its stop after a 700 ms delay, so advancing one second lets
        // that stop run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ActivityTracker.activities.clear()
        ActivityTracker.isResumeAdShowing = false
        ActivityTracker.allowedActivityClasses.clear()
        ActivityTracker.adCallback = null
        AdSettings.enabled = false
    }

    @Test
    fun theAppComingToTheFrontOnAnAllowedActivityRunsTheResumeAdToItsEndAndShowsAReadyOpenAdOfItsScreen() {
        // As MyApplication does: the SDK controller exists, the activities are listed and the
        // resume ad is on; the process lifecycle (the lifecycle library's startup entry in the
        // manifest) reports the app's start.
        AdAnalytics.instance
        // Only Activity is allowed, which matches the plain Activity that the test builds.
        ActivityTracker.allowedActivityClasses.add(Activity::class.java)
        AdSettings.enabled = true
        val events = ArrayList<String>()
        // Each callback appends a tag, so the assertions compare the exact sequence of events.
        ActivityTracker.adCallback = object : AdLifecycleListener {
            override fun onAdLoading() { events += "loading" }
            override fun onAdDismiss() { events += "dismiss" }
            override fun onShowAdFail() { events += "fail" }
            override fun onShowAdComplete() { events += "complete" }
            override fun onAdsShowTimeout() { events += "timeout" }
        }

        // Robolectric leaves the manifest's providers to the test: the startup provider is
        // created as Android creates it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // setup takes the activity to resumed, which moves the process lifecycle to started and
        // starts the resume flow.
        shell = Robolectric.buildActivity(Activity::class.java).setup()

        // Waits for both events of the first attempt before asserting.
        waitFor(events, 2)
        // No app-open ad can be served (its config is hidden): the SDK's failure reaches the app's
        // listener, and the next return to the front may try again.
        assertEquals("tracked: ${ActivityTracker.activities.keys}", listOf("loading", "fail"), events)
        // The failure must clear isResumeAdShowing, or no later return could start again.
        assertFalse(ActivityTracker.isResumeAdShowing)

        // Given the "inapp" screen's open-ad setting (in the store's memory cache; its rows pass the
        // hidden cipher) and an open ad that AdMob has loaded, the next return shows it and its
        // close reaches the app's listener.
        AdCacheHolder.billingCache = System.currentTimeMillis() to IKSdkOpenDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("open_unit", 1)), enable = true, label = "inapp"))
        }
        // rewardCache here carries an IKSdkProdOpenDto in which inapp is enabled.
        AdCacheHolder.rewardCache = System.currentTimeMillis() to IKSdkProdOpenDto(data = listOf(IKSdkProdOpenDetailDto("inapp", true)))
        val openAd = object : AppOpenAd() {
            // The unit id matches the config's open_unit, so the cached ad belongs to the
            // configured unit.
            override fun getAdUnitId() = "open_unit"
            override fun getResponseInfo(): ResponseInfo? = null
        }
        val admob = com.google.ik_sdk.ad2.AdManager.admobLoader()
        // The ad is cached in the AdMob loader's pool, so the show needs no network load.
        runBlocking { admob.cacheAd(admob.createLoadedAd(1, openAd, IKAdUnitDto("open_unit", 1))) }
        try {
            shell!!.pause().stop()
            // Stopping and then advancing one second lets the process lifecycle report the app as
            // in the back, so the restart counts as a new return to the front.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shell!!.restart().resume()
            waitFor(events, 5)
            // The second attempt adds three events, which is five in total with the first
            // attempt's two.
            assertEquals(listOf("loading", "fail", "loading", "complete", "dismiss"), events)
        } finally {
            // These caches and AdManager.config are static, so they are reset even when an
            // assertion fails.
            AdCacheHolder.billingCache = 0L to null
            AdCacheHolder.rewardCache = 0L to null
            com.google.ik_sdk.ad2.AdManager.config = null
        }
    }

    /**
     * Runs at most 400 rounds. Each round advances the main looper 50 ms and, if events are still
     * missing, sleeps 50 ms for background work. That caps the wait at about 20 s of looper time
     * and 20 s of real time.
     */
    private fun waitFor(events: List<String>, count: Int) {
        var waits = 0
        // waits++ sits in the condition, so every check counts and the loop ends after 400 rounds
        // even if the events never come.
        while (events.size < count && waits++ < 400) {
            // The main thread's clock moves on with the wait, for the tracker's own waits on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (events.size < count) Thread.sleep(50)
        }
    }
}
