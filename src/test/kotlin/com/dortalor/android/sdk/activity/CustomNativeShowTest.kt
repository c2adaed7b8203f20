/*
 * Runs ad shows with no network ad available and expects the SDK to start its own interstitial or
 * open-ad activity. Each test first fills the config caches in AdCacheHolder with pairs of the
 * current time and a DTO. It then starts the show, and opensAndReportsShown builds the started
 * activity and waits until the callback hears onAdsShowed. The @After hook resets every cache to
 * 0L to null, empties the first-ad table and clears the activities' static listeners, so nothing
 * carries over to the next test.
 */
package com.dortalor.android.sdk.activity

import android.app.Activity
import androidx.activity.ComponentActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import android.os.Looper
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.example.pedometer.ui.fragments.waitForMain
import app.ads.AdAnalytics
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listener.AdsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner

/** A show with no ad loaded and the custom-native ad enabled: the SDK's own activities. */
@RunWith(AppTestRunner::class)
class CustomNativeShowTest {
    @Test
    fun theSplashsFirstInterstitialWithNoAdLoadedIsTheSdksOwn() {
        // The splash's first ad is an interstitial; the "start" screen's show setting and the
        // custom-native interstitial are in the config store's memory cache (its rows pass the
        // hidden cipher); no network has an ad, so the failed show runs the custom show.
        runBlocking(Dispatchers.IO) {
            // The DAO write runs on the IO dispatcher because Room rejects main-thread access;
            // runBlocking waits until the row is stored.
            AdDataRepository.getInstance()!!.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = false, timeOut = 3000L))
        }
        // The "start" show setting goes into bannerCache and the custom-native entry into
        // configInterCache, each stamped with the current time.
        AdCacheHolder.bannerCache = System.currentTimeMillis() to IKSdkProdInterDto(data = listOf(IKSdkProdInterDetailDto("start", true)))
        AdCacheHolder.configInterCache = System.currentTimeMillis() to IKSdkCustomNCLDto(data = listOf(IKSdkCustomNCLDetailDto("ik_native_ct_it", true)))
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown = false
        // showSplashScreenAd suspends, so it is launched in AdAnalytics' own scope and the test
        // thread is left free to drive the looper.
        AdAnalytics.instance.scope.launch { AdAnalytics.instance.showSplashScreenAd(screen, callback { shown = true }) }
        // The splash's timer ticks on the main looper; its clock is moved on until the show.
        var rounds = 0
        // This allows at most 500 rounds of 200 ms of looper time (100 s of clock in all). The
        // real 20 ms sleep gives background coroutines time to post their work between rounds.
        while (shadowOf(screen).peekNextStartedActivity() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        opensAndReportsShown(screen, IkmInterAdActivity::class.java) { shown }
    }

    @Test
    fun theSdksOwnOpenAdActivityShowsTheResumeAd() {
        // The resume ad's "inapp" open setting and the custom-native open ad, in the config store's
        // memory cache; no network has an open ad.
        AdCacheHolder.rewardCache = System.currentTimeMillis() to IKSdkProdOpenDto(data = listOf(IKSdkProdOpenDetailDto("inapp", true)))
        AdCacheHolder.configInterCache = System.currentTimeMillis() to IKSdkCustomNCLDto(data = listOf(IKSdkCustomNCLDetailDto("ik_native_ct_op", true)))
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown = false
        // The show the app's return to the front runs (ActivityTracker's resume ad).
        AdAnalytics.instance.showAppOpen(screen, "inapp", callback { shown = true })
        opensAndReportsShown(screen, IkmOpenAdActivity::class.java) { shown }
    }

    /**
     * Only onAdsShowed records anything. A failure or timeout leaves shown false, so the final
     * waitForMain fails rather than passing quietly.
     */
    private fun callback(onShowed: () -> Unit) = object : AdsCallback {
        override fun onAdsShowed() = onShowed()
        override fun onAdsDismiss() {}
        override fun onAdsShowFail(error: IKAdError) {}
        override fun onAdsShowTimeout() {}
    }

    /** [screen] started a [kind] activity, which reports the ad shown only once it opens. */
    private fun <T : Activity> opensAndReportsShown(screen: Activity, kind: Class<T>, shown: () -> Boolean) {
        // peekNextStartedActivity only looks; nextStartedActivity then takes the intent so it can
        // be checked and used.
        waitForMain { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(kind.name, started.component?.className)
        // The callback must still be silent here, since the show is reported only once the SDK's
        // activity opens.
        assertFalse(shown())
        // The activity is built from the started intent so it receives the SDK's extras, then
        // driven through setup.
        val activity = Robolectric.buildActivity(kind, started).setup()
        waitForMain(shown)
        // Tearing the activity down keeps it from lingering into the next test.
        activity.pause().stop().destroy()
    }

    @After
    fun forgetTheConfigs() {
        AdCacheHolder.bannerCache = 0L to null
        AdCacheHolder.configInterCache = 0L to null
        AdCacheHolder.rewardCache = 0L to null
        runBlocking(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.deleteAllSDKFirstAd() }
        AdCacheHolder.firstAdCache = 0L to null
        // These static listeners would otherwise keep the finished test's callback.
        IkmInterAdActivity.adListener = null
        IkmOpenAdActivity.adDismissListener = null
    }
}
