/*
 * Drives the home activity under Robolectric to check how the ad SDK's native ads, screen banner
 * and interstitial behave on the app's screens. The first test has no stored SDK config, so every
 * ad hides and the distance card's click still reaches today's activity. The second puts a native
 * config in the SDK's repository and expects at least one native ad to show. The third puts a
 * ready interstitial and its screen setting in place and expects it to be shown before navigation.
 * The SDK state these tests set up lives in singletons (repository, cache holders, loader), so
 * each test that sets it clears it in a finally block.
 */
package com.example.pedometer.adsByIkem

import android.os.Looper
import testutil.ReadyInterstitial
import com.example.pedometer.ui.fragments.goOnline
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.google.ik_sdk.load.AdManager
import org.junit.Assert.assertSame
import android.view.View
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeAdSuspend
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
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

/** The SDK's ads on the app's own screens: each ad that cannot load or show lets the screen go on. */
@RunWith(testutil.AppTestRunner::class)
class ScreenAdsTest {
    /** The databases are app-wide singletons: the test starts and ends on fresh ones. */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun homesNativeAdsTheCardsInterstitialAndTodaysBannerGiveWayWhenTheSdkHasNoAd() {
        // The theme is set on the not-yet-created activity, because setup() runs onCreate, which
        // inflates the themed layout.
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // Home's cards take clicks a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The home tab's two native ads (IkmWidgetAdLayout designs in IkmWidgetAdView): the
        // SDK's load fails for want of its hidden config, and each ad and its frame hide.
        val home = (activity.currentScreen() as HomeFragment).requireView()
        // The two ad widgets and their frames are checked together, and all four must reach GONE.
        // A screen that hid only the widget and left its frame would keep the wait from finishing.
        val nativeViews = listOf(R.id.ads_view, R.id.frame_layout, R.id.ads_view2, R.id.frame_layout2)
            .map { home.requireViewById<View>(it) }
        waitForMain { nativeViews.all { it.visibility == View.GONE } }

        // The distance card asks for the interstitial of its screen key first: the SDK refuses
        // it, the dismissal opens today's activity, which shows its banner (IkmWidgetAdView with
        // a screen key) the same way as the native ads.
        activity.requireViewById<View>(R.id.distance_card).performClick()
        // Navigation follows the refused interstitial request rather than the click itself, so the
        // test polls instead of asserting straight after the click.
        waitForMain { activity.currentScreen() is TodayActivityFragment }
        val banner = activity.currentScreen().requireView().requireViewById<View>(R.id.adsView)
        waitForMain { banner.visibility == View.GONE }
        // Driving the lifecycle through destroy releases the activity before the @After hook
        // closes the databases.
        controller.pause().stop().destroy()
    }

    /** The SDK's native config stays in its store and in memory: the test that stores one removes it. */
    private fun forgetTheNativeConfig() {
        // runBlocking with Dispatchers.IO keeps the DAO call off the main thread while the test
        // waits for it. If getInstance() returns null, nothing is deleted.
        runBlocking {
            withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKNative() }
        }
        // Clearing the store alone would leave the decoded config in memory for the next test, so
        // the in-memory cache is also reset to a zero timestamp and no value.
        AdCacheHolder.nativeCache = 0L to null
    }

    @Test
    fun withTheSdksNativeConfigHomesNativeAdLoadsThroughTheAdManagerLoaderAndShowsInItsLayout() {
        // The config the SDK would have decoded from sdk_data_native (one Ad Manager unit), saved
        // as the SDK saves it.
        runBlocking {
            withContext(Dispatchers.IO) {
                // The config is IKSdkNativeDto(1) with one adapter "admanager" holding one unit,
                // "native-unit". The !! fails the test at once if the repository is not available.
                AdDataRepository.getInstance()!!.SaveNativeAdSuspend(this, IKSdkNativeDto(1).apply {
                    adapters = listOf(IKAdapterDto("admanager", 1, adData = listOf(IKAdUnitDto("native-unit", 1))))
                })
            }
        }
        // Everything after the save runs inside try, so the stored config is removed even when an
        // assertion fails.
        try {
            val controller = Robolectric.buildActivity(HomeActivity::class.java)
            controller.get().setTheme(R.style.Theme_StepCounter)
            val activity = controller.setup().get()
            val home = (activity.currentScreen() as HomeFragment).requireView()
            val adViews = listOf(R.id.ads_view, R.id.ads_view2).map { home.requireViewById<IkmWidgetAdView>(it) }
            // Each ad either shows (Google's ad view in the widget) or gives way.
            waitForMain { adViews.all { it.visibility == View.GONE || it.getChildAt(0) is NativeAdView } }

            // The two screens' loads may share one loaded ad; at least one shows it, in the
            // IkmWidgetAdLayout the app bound, filled with the ad's headline.
            val shown = adViews.filter { it.visibility == View.VISIBLE }
            // Both widgets may give way, so this explicit check is needed. Without it, the forEach
            // below could pass over nothing and prove nothing.
            assertTrue(shown.isNotEmpty())
            // The widget's first child is Google's NativeAdView, and that view's first child is
            // the layout the app bound. Its title view must hold the headline of the loaded ad.
            shown.forEach { adView ->
                val adLayout = (adView.getChildAt(0) as NativeAdView).getChildAt(0) as IkmWidgetAdLayout
                assertEquals("Placeholder ad", adLayout.getTitleView()?.text.toString())
            }
            controller.pause().stop().destroy()
        } finally {
            forgetTheNativeConfig()
        }
    }

    @Test
    fun withItsScreenEnabledTheDistanceCardsInterstitialShowsThroughTheSdksShowAndTodaysActivityOpens() {
        // The network is reported as available before the activity is built.
        goOnline()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // As the splash does: the interstitial holder (its load finds no fill), then a ready AdMob
        // interstitial and the screen key's show setting (the SDK's store holds it behind the
        // hidden cipher, so it is put in the store's memory cache).
        IkemeAdsManager.loadIkemInterAd(activity)
        // ReadyInterstitial records the activity it was shown on in shownOn, which the assertion
        // below compares by identity.
        val interstitial = ReadyInterstitial("inter_unit")
        // cacheAd is a suspend call, hence runBlocking. The loaded ad's unit id, inter_unit,
        // matches the interstitial's.
        runBlocking { AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("inter_unit", interstitial, 1, 1)) }
        // The detail's key, home_open_today_activity, is the screen key whose show setting is
        // turned on.
        AdCacheHolder.bannerCache = System.currentTimeMillis() to IKSdkProdInterDto(data = listOf(IKSdkProdInterDetailDto("home_open_today_activity", true)))
        try {
            activity.requireViewById<View>(R.id.distance_card).performClick()
            waitForMain { activity.currentScreen() is TodayActivityFragment }
            // assertSame proves the ad was shown on this very activity. The empty loadedAds then
            // shows that showing it consumed the cached ad.
            assertSame(activity, interstitial.shownOn)
            assertTrue(AdManager.adMobLoader().loadedAds.isEmpty())
        } finally {
            // The finally block undoes every singleton this test touched (cache holder, loader
            // cache and held interstitial), so the next test sees no ad.
            AdCacheHolder.bannerCache = 0L to null
            AdManager.adMobLoader().loadedAds.clear()
            IkemeAdsManager.setInterAd(null)
            controller.pause().stop().destroy()
        }
    }
}
