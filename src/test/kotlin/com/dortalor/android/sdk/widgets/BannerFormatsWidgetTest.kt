/*
 * Each test stores widget configs for the "today_activity_bottom" screen, runs
 * IkemeAdsManager.loadBannerWithScreenKey on a new widget inside a fresh HomeActivity, and checks
 * two things: the booleans the screen's callback received and the widget's first child view.
 * loadWidget owns the whole cycle. It may first take the device offline. In a finally block it
 * always clears the stored configs, static caches and loaded-ad pools and destroys the activity,
 * and it returns results captured before that cleanup. The databases are closed both before and
 * after every test.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.banner2.AdNetworkHub
import com.google.ik_sdk.banner2.InlineAdLoader
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.nativead.boundAdLayout
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerCollapseJob
import com.google.ik_sdk.repository.SaveBannerInlineJob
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

/**
 * A screen's inline or collapsible banner widget (IkemeAdsManager.loadBannerWithScreenKey, the
 * widget's loadAd): the configs the SDK would have decoded are handed to its store.
 */
@RunWith(testutil.AppTestRunner::class)
class BannerFormatsWidgetTest {
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    private val screen = "today_activity_bottom"

    /**
     * One enabled AdMob adapter with a single banner unit, the default for both the inline and the
     * collapsible config.
     */
    private val admobUnits = listOf(IKAdapterDto("admob", 1, adData = listOf(IKAdUnitDto("banner-unit", 1)), enable = true))

    private fun storeConfig(format: String, backup: String?, inlineUnits: List<IKAdapterDto>, collapseUnits: List<IKAdapterDto>) = runBlocking {
        // The widget config lists the screen with the given format. When a backup format is given,
        // a second entry under the screen's key plus "_bup_cl" is added; listOfNotNull drops it
        // otherwise.
        AdCacheHolder.auxiliaryConfigCache = System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOfNotNull(
            IKSdkProdWidgetDetailDto(screen, format, true), backup?.let { IKSdkProdWidgetDetailDto(screen + "_bup_cl", it, true) }))
        withContext(Dispatchers.IO) {
            val repository = AdDataRepository.getInstance()!!
            // The save jobs are invoked with the withContext scope, so their repository writes run
            // on the IO dispatcher.
            SaveBannerInlineJob(IKSdkBannerInlineDto(1).apply { adapters = inlineUnits }, repository)(this)
            SaveBannerCollapseJob(IKSdkBannerCollapseDto(1).apply { adapters = collapseUnits }, repository)(this)
        }
    }

    /**
     * The caches and ad pools are statics that outlive the activity, so each one is reset here or
     * the next test would start with this test's configs and loaded ads.
     */
    private fun forgetConfig() {
        runBlocking {
            withContext(Dispatchers.IO) {
                AdDataRepository.getInstance()?.dao?.deleteAllSDKBannerInline()
                AdDataRepository.getInstance()?.dao?.deleteAllSDKBannerCollapse()
            }
        }
        AdCacheHolder.auxiliaryConfigCache = 0L to null
        AdCacheHolder.auxiliaryAdCache = 0L to null
        AdCacheHolder.userBillingCache = 0L to null
        AdCacheHolder.secondaryAdCache = 0L to null
        InlineAdLoader.bannerCollapseDto = null
        AdCacheHolder.nativeCache = 0L to null
        AdNetworkRouter.getAdMobAdapter().loadedAds.clear()
        AdNetworkHub.sdkConfig = null
        AdNetworkHub.getAdMobAdapter().loadedAds.clear()
        AdNetworkHub.getAdManagerAdapter().loadedAds.clear()
    }

    /**
     * Loads the screen's widget as the today screen does: the answers its callback heard and the
     * widget's view then (the screen's end clears the widget).
     */
    private fun loadWidget(
        format: String, online: Boolean, backup: String? = null, inlineUnits: List<IKAdapterDto> = admobUnits,
        collapseUnits: List<IKAdapterDto> = admobUnits, afterAnswer: () -> Boolean = { true }
    ): Triple<IkmWidgetAdView, List<Boolean>, View?> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // With no active network info, the connectivity manager reports the device offline, which
        // is what makes the collapsible loads fail.
        if (!online) {
            shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        val adView = IkmWidgetAdView(activity)
        val answers = mutableListOf<Boolean>()
        var shown: View? = null
        try {
            // The ad layout is handed over only when a backup format is requested, since only the
            // native backup needs a layout to show in.
            if (backup != null) adView.setMAdLayout(boundAdLayout(activity))
            storeConfig(format, backup, inlineUnits, collapseUnits)
            IkemeAdsManager.loadBannerWithScreenKey(activity, activity, adView, screen) { answers += it }
            // The first wait is for the callback's first answer; the second waits for the test's
            // own extra condition, which by default holds at once.
            waitForMain { answers.isNotEmpty() }
            waitForMain(afterAnswer)
            // The child is read here, before the finally block's cleanup clears the widget.
            shown = adView.getChildAt(0)
        } finally {
            forgetConfig()
            controller.pause().stop().destroy()
        }
        return Triple(adView, answers, shown)
    }

    @Test
    fun anInlineWidgetShowsItsAdMobBanner() {
        val (_, answers, shown) = loadWidget("banner_inline", online = true)
        assertEquals(listOf(true), answers)
        assertTrue(shown is AdView)
    }

    /** The inline preload (checkBannerInline) loads both networks' units; the load-and-show
     *  (LoadAndShowAdCoroutine) shows the loaded banner of the highest show priority. */
    @Test
    fun anInlineWidgetShowsThePreloadedBannerOfTheHighestShowPriority() {
        // AdMob's adapter plus an enabled Ad Manager adapter; the Ad Manager banner, not AdMob's,
        // is expected to show.
        val units = admobUnits + IKAdapterDto("admanager", 2, adData = listOf(IKAdUnitDto("manager-unit", 5)), enable = true)
        val (_, answers, shown) = loadWidget("banner_inline", online = true, inlineUnits = units)
        assertEquals(listOf(true), answers)
        assertTrue(shown is AdManagerAdView)
    }

    /** With no inline banner loaded, the load-and-show's backup (loadBannerInlineAd) loads the
     *  backup banner's AdMob unit and shows it. */
    @Test
    fun anInlineWidgetWithNothingPreloadedShowsTheBackupBanner() {
        // The backup config names AdMob's banner unit, and the empty inline units leave nothing
        // preloaded, so only the backup load can answer.
        AdCacheHolder.auxiliaryAdCache = System.currentTimeMillis() to IKSdkBackupAdDto(banner = admobUnits.first())
        val (_, answers, shown) = loadWidget("banner_inline", online = true, inlineUnits = emptyList())
        assertEquals(listOf(true), answers)
        assertTrue(shown is AdView)
    }

    /** The inline show's listener (BannerInlineAdListener) preloads the screen again after the
     *  show, so AdMob's inline pool, which the show emptied, holds a banner for the next one. */
    @Test
    fun anInlineWidgetPreloadsItsScreenAgainAfterItsShow() {
        val (_, answers, _) = loadWidget("banner_inline", online = true,
            afterAnswer = { AdNetworkHub.getAdMobAdapter().loadedAds.isNotEmpty() })
        assertEquals(listOf(true), answers)
    }

    @Test
    fun aCollapsibleWidgetShowsItsAdMobBanner() {
        val (_, answers, shown) = loadWidget("banner_collapse", online = true)
        assertEquals(listOf(true), answers)
        assertTrue(shown is AdView)
    }

    /** Ad Manager's collapsible load (AdFactoryImpl) hands its banner to GetCustomNclContinuation,
     *  which puts it in the widget and reports it shown. */
    @Test
    fun aCollapsibleWidgetShowsItsAdManagerBanner() {
        val units = listOf(IKAdapterDto("admanager", 1, adData = listOf(IKAdUnitDto("manager-unit", 1)), enable = true))
        val (_, answers, shown) = loadWidget("banner_collapse", online = true, collapseUnits = units)
        assertEquals(listOf(true), answers)
        assertTrue(shown is AdManagerAdView)
    }

    /** The collapsible load fails (offline), the collapse backup has no unit, the widget's backup
     *  (BannerLoadShowJob) finds no backup widget, and the screen's callback hears the failure. */
    @Test
    fun aFailedCollapsibleWidgetGoesToTheBackupThenTheListener() {
        val (adView, answers, _) = loadWidget("banner_collapse", online = false)
        assertEquals(listOf(false), answers)
        // With no backup widget stored, backupScreen is set to "backup_banner" and the callback
        // hears false.
        assertEquals("backup_banner", adView.backupScreen)
    }

    /** The collapsible load fails (offline) and the screen's backup widget is native: the native
     *  config's AdMob ad shows in the ad layout the app handed the view. */
    @Test
    fun aFailedCollapsibleWidgetsNativeBackupShowsInTheAppsLayout() {
        // A native config with the AdMob adapter gives the native backup a unit to load.
        AdCacheHolder.nativeCache = System.currentTimeMillis() to IKSdkNativeDto(1).apply { adapters = admobUnits }
        val (adView, answers, shown) = loadWidget("banner_collapse", online = false, backup = "native")
        assertEquals(listOf(true), answers)
        // backupScreen is the backup entry's key, the screen name plus "_bup_cl".
        assertEquals(screen + "_bup_cl", adView.backupScreen)
        assertTrue(shown is NativeAdView)
    }
}
