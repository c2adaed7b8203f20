/*
 * Drives the ad SDK's splash first-ad path under SdkStartTestApp. A first-ad config row of a
 * chosen format is inserted, and loadSplashScreenAdCore loads and records any load error.
 * showSplashScreenAd then runs on the controller's scope while the main looper's clock is moved on
 * until the splash hears a failure or a dismissal. Tests put the open, interstitial and screen
 * configs straight into AdCacheHolder's time-stamped caches and compare the resulting error codes.
 * Because the repository, caches and manager flags live for the whole process, teardown deletes
 * the first-ad rows and resets every cache, config and first-ad flag.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import android.os.Looper
import app.ads.AdAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.DelayedFlagReset
import com.google.ik_sdk.util.SdkStartTestApp
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import listener.AdsCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.example.pedometer.ui.fragments.waitForMain
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class SplashFirstAdTest {
    /** The config store and the controller outlive the test (the store keeps its first-ad config in memory for 5 minutes). */
    @After
    fun forgetTheFirstAdConfig() {
        // The delete runs on Dispatchers.IO and runBlocking waits for it, so the rows are gone
        // before the next test starts.
        runBlocking {
            withContext(Dispatchers.IO) {
                AdDataRepository.getInstance()!!.dao.deleteAllSDKFirstAd()
            }
        }
        // A pair of 0L and null carries no timestamp and no value, unlike the current-time pairs
        // the tests put in.
        AdCacheHolder.firstAdCache = 0L to null
        AdCacheHolder.interCache = 0L to null
        AdManager.config = null
        AdCacheHolder.billingCache = 0L to null
        com.google.ik_sdk.ad2.AdManager.config = null
        AdCacheHolder.rewardCache = 0L to null
        AdAnalytics.instance.firstAd = null
        AdManager.instance.isFirstAd = false
        com.google.ik_sdk.ad2.AdManager.isFirstAd = false
    }

    /** The error that the splash's first-ad load heard. */
    private var loadError: IKAdError? = null

    /**
     * Runs the splash's first ad of the given format as the splash does, its load (which reads the
     * first-ad config) and then its show, and returns the error that reaches the splash.
     */
    private fun showFirstAd(adsFormat: String): IKAdError? {
        // Only failing shows are expected here, so any ad that shows fails the test.
        val heard = runSplashsFirstAd(adsFormat)
        assertFalse(heard.showed)
        return heard.failure
    }

    /** What the splash heard of its first ad's show. */
    private class SplashHeard {
        var failure: IKAdError? = null
        var showed = false
        var dismissed = false
    }

    /**
     * Inserts a first-ad config with a 3000 ms timeout, loads it and waits for the load's answer,
     * then shows the ad and returns what the callback heard.
     */
    private fun runSplashsFirstAd(adsFormat: String): SplashHeard {
        val controller = AdAnalytics.instance
        runBlocking {
            withContext(Dispatchers.IO) {
                AdDataRepository.getInstance()!!.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = adsFormat, disableAd = false, timeOut = 3000L))
            }
        }
        // A plain Activity serves as the host the show is given.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loadAnswered = false
        controller.loadSplashScreenAdCore(object : AdLoadListener {
            override fun onAdLoaded() {
                loadAnswered = true
            }
            override fun onAdLoadFail(error: IKAdError) {
                loadError = error
                loadAnswered = true
            }
        })
        // waitForMain polls until either load callback has set the flag.
        waitForMain { loadAnswered }
        val heard = SplashHeard()
        val splash = object : AdsCallback {
            override fun onAdsDismiss() {
                heard.dismissed = true
            }
            override fun onAdsShowFail(error: IKAdError) {
                heard.failure = error
            }
            override fun onAdsShowed() {
                heard.showed = true
            }
            override fun onAdsShowTimeout() {}
        }
        // Launched on the controller's scope, so this thread stays free to move the main looper on
        // below.
        controller.scope.launch { controller.showSplashScreenAd(activity, splash) }
        // The first-ad timer ticks on the main looper; its clock is moved on until the splash hears.
        var rounds = 0
        // Bounded at 1000 rounds of 200 ms, about 200 seconds of looper time. The sleep gives work
        // off the main thread real time between rounds, and a show that only reports showed keeps
        // looping until the bound.
        while (heard.failure == null && !heard.dismissed && rounds++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (heard.failure == null && !heard.dismissed) Thread.sleep(20)
        }
        return heard
    }

    @Test
    fun theFirstAdsHoldOnTheResumeAdEndsThirtySecondsLater() {
        // As the first ad's show does: the reset is launched on the shared scope, then the hold is
        // raised; nothing else clears it here.
        AdsUtils.launchBlock(AdsInitState.scope) { DelayedFlagReset(this).reset() }
        AdsInitState.resetPending = true
        // 31 seconds of looper time passes the 30-second hold, after which the flag must be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertFalse(AdsInitState.resetPending)
    }

    @Test
    fun theSplashsFirstAppOpenAdLoadsThroughTheOpenConfigsStartNetworksThenRunsTheOpenShow() {
        // The open-ad config (in the store's memory cache, as for the interstitial) gives "start"
        // one enabled AdMob adapter: the first-ads load asks AdMob, whose stand-in has no fill.
        val adapters = listOf(
            IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("open_unit", 1)), enable = true, label = "start"),
        )
        // A current-time stamp keeps the cached entry fresh for the store's cache window.
        AdCacheHolder.billingCache = System.currentTimeMillis() to IKSdkOpenDto(1).apply { this.adapters = adapters }
        // The screens' open-ad settings are stored through the SDK's hidden cipher, so the "start"
        // screen has none and the first ad's open branch has no data to show.
        assertEquals(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD).code, showFirstAd("open")?.code)
        // The load and the show fail differently: the load gets no ad from AdMob, and the show
        // finds no screen data.
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, loadError?.code)
    }

    @Test
    fun theSplashsAppOpenAdShowLooksForAReadyOpenAdOnEachNetworkAndItsFailureEndsTheSplashsWait() {
        AdCacheHolder.billingCache = System.currentTimeMillis() to IKSdkOpenDto(1).apply {
            this.adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("open_unit", 1)), enable = true, label = "start"))
        }
        // The "start" screen's open-ad setting, in the store's memory cache (its rows pass the hidden cipher).
        AdCacheHolder.rewardCache = System.currentTimeMillis() to IKSdkProdOpenDto(data = listOf(IKSdkProdOpenDetailDto("start", true)))
        // AdMob's stand-in fills no open ad, so the show finds none ready on any network.
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, showFirstAd("open")?.code)
    }

    @Test
    fun aReadyAdMobOpenAdShowsAtTheSplashAndItsClosingLetsTheSplashGoOn() {
        AdCacheHolder.billingCache = System.currentTimeMillis() to IKSdkOpenDto(1).apply {
            this.adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("open_unit", 1)), enable = true, label = "start"))
        }
        // With the start screen's setting cached, the show gets past the missing-data refusal of
        // the previous test.
        AdCacheHolder.rewardCache = System.currentTimeMillis() to IKSdkProdOpenDto(data = listOf(IKSdkProdOpenDetailDto("start", true)))
        // An open ad that AdMob has loaded (its stand-in fills none), in AdMob's open-ad pool.
        val openAd = object : AppOpenAd() {
            override fun getAdUnitId() = "open_unit"
            override fun getResponseInfo(): ResponseInfo? = null
        }
        val admob = com.google.ik_sdk.ad2.AdManager.admobLoader()
        // createLoadedAd wraps the open ad with its unit and id 1, and cacheAd places it in the
        // pool the show searches.
        runBlocking { admob.cacheAd(admob.createLoadedAd(1, openAd, IKAdUnitDto("open_unit", 1))) }
        val heard = runSplashsFirstAd("open")
        assertEquals(null, heard.failure)
        assertTrue(heard.showed)
        // Both showed and dismissed must be heard, so the splash's wait ends by the ad closing
        // rather than by a failure.
        assertTrue(heard.dismissed)
        // The shown ad has left the pool.
        assertFalse(runBlocking { admob.isAdReady(true, 4) })
    }

    @Test
    fun theSplashsFirstInterstitialLoadsThroughItsLabelsNetworksThenRunsItsTimerAndTheSplashHearsWhyNoAdShowed() {
        // The interstitial config gives the "start" label one enabled AdMob adapter (and a disabled
        // one): the load asks AdMob, whose stand-in has no fill, so the label loads nothing.
        val adapters = listOf(
            IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("start_unit", 1)), enable = true, label = "start"),
            IKAdapterDto(AdNetwork.AD_IK.value, 2, adData = listOf(IKAdUnitDto("off_unit", 1)), enable = false, label = "start"),
        )
        // The store's rows pass the adapters through the SDK's hidden cipher, so the config is put
        // in the store's memory cache, where the SDK keeps what it read.
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply { this.adapters = adapters }
        // No interstitial is configured for the "start" screen, so the show core refuses it and the
        // failure reaches the splash through the first ad's error handler.
        assertEquals(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD).code, showFirstAd("inter")?.code)
        // The load ran before the show and reports its own error, separate from the show's
        // missing-screen error.
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, loadError?.code)
    }
}
