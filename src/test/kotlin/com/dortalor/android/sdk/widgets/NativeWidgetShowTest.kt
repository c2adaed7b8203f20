/*
 * Checks the native widget load on a plain ComponentActivity. The first test moves through three
 * stages: no ad layout, then a layout with no native config, then a layout with an AdMob native
 * config. The second test gives the widget only a backup native adapter. All stages share one
 * listener and one event list. Each stage waits on the main looper until the list grows by one, so
 * the assertions read the events by the order of the loadAd calls. Each test clears the caches and
 * the AdMob adapter's loaded ads in finally, so an ad loaded by one test cannot answer another.
 */
package com.dortalor.android.sdk.widgets

import adlistener.AdListener2
import androidx.activity.ComponentActivity
import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.nativead.boundAdLayout
import com.google.ik_sdk.repository.AdCacheHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A screen's native widget: its load picks the native config's network, loads and shows the ad in the app's layout;
 * with none that answers, the backup native ad shows.
 */
@RunWith(RobolectricTestRunner::class)
class NativeWidgetShowTest {
    /**
     * Must match the screen entry that startWidget caches, where it is marked as a native widget.
     */
    private val screen = "today_activity_bottom"

    /**
     * Holds events in arrival order: the string showed for a show and the integer error code for a
     * failure. That is why the tests compare against List<Any>.
     */
    private val events = mutableListOf<Any>()
    private val listener = object : AdListener2 {
        override fun onAdClick() {}
        override fun onAdShowed() { events += "showed" }
        override fun onAdShowFail(error: IKAdError) { events += error.code }
    }

    /** An unpaid user's activity and the screen's native widget (the config the SDK would have decoded). */
    private fun startWidget(): Pair<ComponentActivity, IkmWidgetAdView> {
        // Clearing the billing process and the remove-ads flag keeps the premium check from
        // refusing before the load is even tried.
        BillingManager.mBillingProcess = null
        NotifyConfig.removeAdsState = Pair(0L, false)
        AdCacheHolder.auxiliaryConfigCache =
            System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto(screen, "native", true)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return activity to IkmWidgetAdView(activity)
    }

    @Test
    fun theWidgetsNativeLoadShowsInTheAppsLayoutAndWithoutALayoutOrAConfigFailsToTheListener() {
        val (activity, adView) = startWidget()
        try {
            // A screen that hands the view no ad layout (the banner screens' loadBannerWithScreenKey).
            adView.loadAd(screen, listener)
            waitForMain { events.isNotEmpty() }
            // With no setMAdLayout call, the load fails with VIEW_GROUP_NULL and is the only event
            // so far.
            assertEquals(listOf<Any>(IKSdkErrorCode.VIEW_GROUP_NULL.code), events)

            // No native config (it is behind the hidden decoder): no network to load, the widget hears it.
            val layout = boundAdLayout(activity)
            // The same layout is kept from here on, so only the cached config changes between the
            // second and third loads.
            adView.setMAdLayout(layout)
            adView.loadAd(screen, listener)
            waitForMain { events.size == 2 }
            // With a layout but no native config cached, there is no network to ask, and the
            // second event is NOT_VALID_ADS_TO_SHOW.
            assertEquals(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code, events[1])

            // One admob adapter with one unit gives the load a network to use, so the third event
            // must be showed.
            AdCacheHolder.nativeCache = System.currentTimeMillis() to IKSdkNativeDto(1).apply {
                adapters = listOf(IKAdapterDto("admob", 1, adData = listOf(IKAdUnitDto("native-unit", 1))))
            }
            adView.loadAd(screen, listener)
            waitForMain { events.size == 3 }
            assertEquals("showed", events[2])
            // The widget's first child is a NativeAdView that holds the exact layout instance set
            // above.
            assertSame(layout, (adView.getChildAt(0) as NativeAdView).getChildAt(0))
        } finally {
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.nativeCache = 0L to null
            // The AdMob adapter's loadedAds persists across tests; clearing it stops this ad from
            // answering the next test's load.
            AdNetworkRouter.getAdMobAdapter().loadedAds.clear()
        }
    }

    /** With no native config, no network answers the show: the backup native adapter's unit loads and shows. */
    @Test
    fun withNoNativeConfigTheBackupAdaptersUnitLoadsAndShowsInTheWidget() {
        val (activity, adView) = startWidget()
        // Only the backup cache carries a native adapter, and the native config cache stays empty.
        // The showed event must therefore come from the backup unit.
        AdCacheHolder.auxiliaryAdCache = System.currentTimeMillis() to IKSdkBackupAdDto(
            nativeAd = IKAdapterDto("admob", 1, adData = listOf(IKAdUnitDto("backup-native-unit", 1)), enable = true)
        )
        val layout = boundAdLayout(activity)
        adView.setMAdLayout(layout)
        try {
            adView.loadAd(screen, listener)
            waitForMain { events.isNotEmpty() }
            assertEquals(listOf<Any>("showed"), events)
            assertSame(layout, (adView.getChildAt(0) as NativeAdView).getChildAt(0))
        } finally {
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.auxiliaryAdCache = 0L to null
            AdNetworkRouter.getAdMobAdapter().loadedAds.clear()
        }
    }
}
