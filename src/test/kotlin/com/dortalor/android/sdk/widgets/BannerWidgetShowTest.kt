/*
 * Each test stores a banner widget config for "home_banner" and one banner adapter. It then calls
 * loadSAWAd on a new widget inside a fresh HomeActivity and records the listener's events: the
 * string "showed" for a show, or the failure's error code. showBanner first empties AdMob's pool,
 * so a banner left over from an earlier show cannot answer the new one. Its finally block clears
 * the stored configs and destroys the activity, so tests check the returned widget and event list
 * after that cleanup.
 */
package com.dortalor.android.sdk.widgets

import adlistener.AdListener2
import android.content.Context
import android.net.ConnectivityManager
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.AdView
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerJob
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A screen's banner widget: its show hands the banner over to the SDK's banner controller. */
@RunWith(testutil.AppTestRunner::class)
class BannerWidgetShowTest {
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    private val screen = "home_banner"

    /** The configs the SDK would have decoded: the screen's banner widget and AdMob's (or network's) banner unit. */
    private fun storeConfig(network: String, enableBackup: Boolean?) = runBlocking {
        // enableBackup is passed into the widget entry as is; null by default.
        AdCacheHolder.auxiliaryConfigCache =
            System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto(screen, "banner", true, enableBackup)))
        withContext(Dispatchers.IO) {
            // The save job is invoked with the withContext scope, so its repository write runs on
            // the IO dispatcher.
            SaveBannerJob(IKSdkBannerDto(1).apply {
                adapters = listOf(IKAdapterDto(network, 1, adData = listOf(IKAdUnitDto("banner-unit", 1)), enable = true))
            }, AdDataRepository.getInstance()!!)(this)
        }
    }

    /** A shown banner's next one (BannerController.track) stays in AdMob's pool; each show starts without. */
    private fun emptyAdMobPool() = runBlocking { while (BannerController.getAdMobAdapter()!!.takeLoadedAd(8) != null) Unit }

    private fun forgetConfig() {
        runBlocking {
            withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKBanner() }
        }
        AdCacheHolder.auxiliaryConfigCache = 0L to null
        AdCacheHolder.appOpenCache = 0L to null
        // Clearing configDto makes the banner controller read the config afresh in the next test.
        BannerController.configDto = null
    }

    private fun showBanner(
        online: Boolean, key: String = screen, network: String = "admob", enableBackup: Boolean? = null, afterShow: () -> Unit = {}
    ): Pair<IkmWidgetAdView, List<Any>> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        if (!online) {
            shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        val adView = IkmWidgetAdView(activity)
        val events = mutableListOf<Any>()
        // The pool is emptied before the config is stored, so any ad that shows must come from
        // this test's load.
        emptyAdMobPool()
        try {
            storeConfig(network, enableBackup)
            // The widget's key picks its config; an empty key matches no widget entry.
            adView.screenName = key
            adView.loadSAWAd(object : AdListener2 {
                override fun onAdClick() {}
                override fun onAdShowed() { events += "showed" }
                // Failures are stored as their raw code so the tests can compare them with
                // IKSdkErrorCode values.
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            waitForMain { events.isNotEmpty() }
            // afterShow runs inside the try, before cleanup, while the activity and the configs
            // are still in place.
            afterShow()
        } finally {
            forgetConfig()
            controller.pause().stop().destroy()
        }
        return adView to events
    }

    @Test
    fun theLoadedAdMobBannerShowsInTheWidget() {
        val (adView, events) = showBanner(online = true)
        assertEquals(listOf<Any>("showed"), events)
        assertTrue(adView.getChildAt(0) is AdView)
    }

    @Test
    fun aFailedLoadReachesTheWidgetsListener() {
        // Offline, the load fails once with NO_DATA_TO_LOAD_AD and nothing is added to the widget.
        val (adView, events) = showBanner(online = false)
        assertEquals(1, events.size)
        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, events[0])
        assertEquals(0, adView.childCount)
    }

    /** The splash's banner (IkemeAdsManager.loadBanner): its view's key has no banner widget, so
     *  the show's default banner entry takes it to the banner controller, and the banner shows. */
    @Test
    fun aBannerWithNoWidgetOfItsOwnShowsTheConfiguredBanner() {
        val (adView, events) = showBanner(online = true, key = "")
        assertEquals(listOf<Any>("showed"), events)
        assertTrue(adView.getChildAt(0) is AdView)
    }

    /** The in-house (IK) banner: its unit's load ends at its load callback
     *  (adloader.BannerLoadCallback; here it fails, the DortaLor request stops at the hidden
     *  encoding), so the show moves on and, the backup off, the widget's listener hears no banner. */
    @Test
    fun anInHouseBannersLoadEndsAtItsLoadCallback() {
        // With the backup off, the failed in-house load leaves no banner, so the listener hears
        // NOT_VALID_ADS_TO_SHOW.
        val (adView, events) = showBanner(online = true, network = AdNetwork.AD_IK.value, enableBackup = false)
        // ShadowLog keeps log lines by tag, so the load's failure message under "banner_ik" can be
        // checked.
        assertTrue(ShadowLog.getLogsForTag("banner_ik").any { it.msg.startsWith("loadAd $screen fail") })
        assertEquals(listOf<Any>(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code), events)
        assertEquals(0, adView.childCount)
    }

    /** The show listener (RetryShowAdListener): after a shown banner, the screen's
     *  units load again (BannerController.track), so AdMob's pool holds the next banner. */
    @Test
    fun aShownBannerLoadsTheScreensNextBanner() {
        val (_, events) = showBanner(online = true) {
            // isAdReady suspends, so runBlocking wraps it; the wait ends once the reload has put a
            // banner in AdMob's pool.
            waitForMain { runBlocking { BannerController.getAdMobAdapter()!!.isAdReady(false, 8) } }
        }
        // The reloaded banner is taken out again so later tests start with an empty pool.
        emptyAdMobPool()
        assertEquals(listOf<Any>("showed"), events)
    }
}
