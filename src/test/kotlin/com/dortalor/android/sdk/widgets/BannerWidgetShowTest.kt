/*
 * Runs Robolectric tests of how IkmWidgetAdView shows a banner and reports the result to its
 * listener. storeConfig writes a banner widget config for the screen into AdCacheHolder and saves
 * a one-adapter banner config through SaveBannerJob. showBanner builds HomeActivity and can make
 * it offline. It then empties the AdMob pool, stores the config, calls loadSAWAd and waits for the
 * first listener event. In a finally block it clears the config and destroys the activity, so no
 * test's state reaches the next one. The last test skips the widget's own load. It caches a loaded
 * ad on each of three network controllers, shows it and checks the order of the tracked show,
 * impression and click events.
 */
package com.dortalor.android.sdk.widgets

import adlistener.AdListener2
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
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
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.adloader.IkBannerController
import com.google.ik_sdk.ads2.BannerSizeStrategy
import com.google.ik_sdk.ads4.AdSizeProviderBase
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.j.BannerNetworkController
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
    /**
     * Because of both annotations, each test starts and ends with the databases closed.
     */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    /**
     * This key is the widget's default screen name and also appears in the tracked strings that
     * the last test expects.
     */
    private val screen = "home_banner"

    /** The configs the SDK would have decoded: the screen's banner widget and AdMob's (or network's) banner unit. */
    private fun storeConfig(network: String, enableBackup: Boolean?) = runBlocking {
        // The widget config is stored with the current time. enableBackup is passed through
        // unchanged, so it stays null unless a test sets it.
        AdCacheHolder.auxiliaryConfigCache =
            System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto(screen, "banner", true, enableBackup)))
        // SaveBannerJob runs on Dispatchers.IO inside runBlocking, so the banner config is saved
        // before storeConfig returns. Its single adapter uses the given network with one unit,
        // "banner-unit".
        withContext(Dispatchers.IO) {
            SaveBannerJob(IKSdkBannerDto(1).apply {
                adapters = listOf(IKAdapterDto(network, 1, adData = listOf(IKAdUnitDto("banner-unit", 1)), enable = true))
            }, AdDataRepository.getInstance()!!)(this)
        }
    }

    /** A shown banner's next one (BannerController.track) stays in AdMob's pool; each show starts without. */
    private fun emptyAdMobPool() = runBlocking { while (BannerController.getAdMobAdapter()!!.takeLoadedAd(8) != null) Unit }

    /**
     * Deletes the saved banners, resets both caches to a zero timestamp with no config and clears
     * BannerController.configDto. The next storeConfig is then the only source of config.
     */
    private fun forgetConfig() {
        runBlocking {
            withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKBanner() }
        }
        AdCacheHolder.auxiliaryConfigCache = 0L to null
        AdCacheHolder.appOpenCache = 0L to null
        BannerController.configDto = null
    }

    private fun showBanner(
        online: Boolean, key: String = screen, network: String = "admob", enableBackup: Boolean? = null, afterShow: () -> Unit = {}
    ): Pair<IkmWidgetAdView, List<Any>> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // Setting the active network info to null makes the shadowed ConnectivityManager report no
        // network for this activity.
        if (!online) {
            shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        val adView = IkmWidgetAdView(activity)
        val events = mutableListOf<Any>()
        // Any banner still pooled from an earlier show is taken out first, so this show has to
        // load its own.
        emptyAdMobPool()
        try {
            storeConfig(network, enableBackup)
            // The screen name is set before loadSAWAd, so the load looks up the widget under this
            // key ("" in the test for a banner with no widget).
            adView.screenName = key
            adView.loadSAWAd(object : AdListener2 {
                override fun onAdClick() {}
                override fun onAdShowed() { events += "showed" }
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            // The wait stops at the first listener callback, and afterShow runs while the config
            // is still stored.
            waitForMain { events.isNotEmpty() }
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
        // Exactly one event is expected, so a repeated show callback would also fail the test.
        assertEquals(listOf<Any>("showed"), events)
        assertTrue(adView.getChildAt(0) is AdView)
    }

    @Test
    fun aFailedLoadReachesTheWidgetsListener() {
        val (adView, events) = showBanner(online = false)
        assertEquals(1, events.size)
        // The listener stores the error's code, so the check compares codes rather than error
        // objects.
        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, events[0])
        // A failed show adds no child view to the widget.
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
        val (adView, events) = showBanner(online = true, network = AdNetwork.AD_IK.value, enableBackup = false)
        // ShadowLog keeps Log calls by tag, so the check can see that the in-house load logged its
        // failure for this screen.
        assertTrue(ShadowLog.getLogsForTag("banner_ik").any { it.msg.startsWith("loadAd $screen fail") })
        assertEquals(listOf<Any>(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code), events)
        assertEquals(0, adView.childCount)
    }

    /** The show listener (RetryShowAdListener): after a shown banner, the screen's
     *  units load again (BannerController.track), so AdMob's pool holds the next banner. */
    @Test
    fun aShownBannerLoadsTheScreensNextBanner() {
        val (_, events) = showBanner(online = true) {
            // This runs before cleanup and waits until the AdMob adapter reports a banner ready,
            // loaded after the show.
            waitForMain { runBlocking { BannerController.getAdMobAdapter()!!.isAdReady(false, 8) } }
        }
        // The preloaded banner is removed, so the next test starts with an empty pool.
        emptyAdMobPool()
        assertEquals(listOf<Any>("showed"), events)
    }

    /** A shown AdMob, Ad Manager or in-house banner's impression and click are tracked as its show is: under its
     *  network's name and the screen it was shown on. */
    @Test
    fun aShownBannersImpressionAndClickAreTrackedUnderItsNetworkAndScreen() {
        // No config is stored here, because each network controller is driven directly rather than
        // through loadSAWAd.
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val tracked = mutableListOf<String>()
        // onNetworkDismiss is the override that records "impression" here, and onNetworkEvent
        // records "clicked".
        val events = object : AdEventListener() {
            override fun onNetworkDismiss(message: String, message2: String, message3: String, message4: String) { tracked += "impression $message $message2" }
            override fun onNetworkError(message: String, message2: String, message3: String, error: IKAdError) {}
            override fun onNetworkEvent(message: String, message2: String, message3: String, message4: String) { tracked += "clicked $message $message2" }
            override fun onNetworkShowed(message: String, message2: String, message3: String, state: Int, message4: String) { tracked += "showed $message $message2" }
            override fun onNetworkShow(message: String, message2: String, message3: String, message4: String) {}
        }
        try {
            // Each controller is paired with the banner view class it shows: AdView,
            // AdManagerAdView and the in-house ad view.
            for ((network, bannerView) in listOf<Pair<BannerNetworkController, View>>(
                AdSizeProviderBase() to AdView(activity), BannerSizeStrategy() to AdManagerAdView(activity),
                IkBannerController() to DortaLorAdView(activity)
            )) {
                val adView = IkmWidgetAdView(activity)
                // The view is wrapped as a loaded ad for "banner-unit" and cached, so showLoadedAd
                // has an ad to show.
                val ad = network.createLoadedAd(1, bannerView, IKAdUnitDto("banner-unit", 1))
                runBlocking { network.cacheAd(ad) }
                // The list is cleared for each network, so every pass checks only its own events.
                tracked.clear()
                network.showLoadedAd(adView.getUiScope(), screen, adView, events, object : AdShowCallback2 {
                    override fun onAdClick() {}
                    override fun onAdShowFail(error: IKAdError) { tracked += "failed" }
                    override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {}
                })
                // This waits for either "showed" or "failed"; a failure leaves a list that the
                // final check rejects.
                waitForMain { tracked.isNotEmpty() }
                // Impression and click are fired straight on the ad's listener to check that they
                // are forwarded after the show.
                ad.listener!!.onAdImpression("")
                ad.listener!!.onAdClicked("")
                val name = network.adNetworkName()
                // The expected entries are in strict order and use the controller's own
                // adNetworkName with the screen that the show was given.
                assertEquals(listOf("showed $name $screen", "impression $name $screen", "clicked $name $screen"), tracked)
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
