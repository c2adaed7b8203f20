/*
 * Checks that an inline banner widget's show ends with MAX's not-initialized error when the only
 * configured unit is a MAX unit. The test stores three AdCacheHolder entries as timestamp-to-DTO
 * pairs and clears the billing state so ads are requested. It cuts the network off through
 * Robolectric's ConnectivityManager shadow, calls AdNetworkHub.showBannerInline and polls the main
 * thread until the show callback records an event. The finally block resets the caches and the
 * hub's sdkConfig, because these objects live for the whole process and would otherwise carry into
 * later tests.
 */
package com.google.ik_sdk.adapters

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.banner2.AdNetworkHub
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.repository.AdCacheHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inline banner hub's MAX slot: an inline widget's MAX units are loaded by MAX's inline banner (AdPayload). */
@RunWith(RobolectricTestRunner::class)
class MaxInlineBannerLoadTest {
    /**
     * The same string is the widget detail's screen and the screen passed to the show, so both
     * refer to one widget.
     */
    private val screen = "today_activity_bottom"

    @Test
    fun anInlineWidgetsMaxUnitIsAskedOfMaxWhichHasNotStartedSoItsShowEndsWithMaxsError() {
        // One MAX adapter holding a single unit; this one DTO is both the inline config's adapter
        // list and the backup banner, so both load paths end at MAX.
        val units = IKAdapterDto("max", 1, adData = listOf(IKAdUnitDto("max-inline-unit", 1)), enable = true)
        val widget = IKSdkProdWidgetDetailDto(screen, "banner_inline", true)
        // The configs the SDK would have decoded: the screen's inline widget, the inline config's
        // MAX unit and the backup banner's MAX unit.
        AdCacheHolder.auxiliaryConfigCache = System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(widget))
        // Each cache entry pairs a store time with its DTO; the finally block puts back 0L with
        // null.
        AdCacheHolder.userBillingCache = System.currentTimeMillis() to IKSdkBannerInlineDto(1).apply { adapters = listOf(units) }
        AdCacheHolder.auxiliaryAdCache = System.currentTimeMillis() to IKSdkBackupAdDto(banner = units)
        // A user who has not paid: the inline preload asks the networks.
        BillingManager.mBillingProcess = null
        // The flag is a timestamp-to-Boolean pair, and false leaves ads on.
        NotifyConfig.removeAdsState = Pair(0L, false)
        try {
            // setup() takes the activity through create, start and resume, so the widget view gets
            // a live context.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // Offline, so the preload's backup (AdMob's inline pool) stays empty.
            shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
            // Holds "showed" on success or the error code on failure, in the order they arrive, so
            // one list records both the outcome and how many callbacks fired.
            val events = mutableListOf<Any>()
            // The inline widget's show, as its banner job (BannerLoadShowJob) hands it to the hub.
            AdNetworkHub.showBannerInline(screen, IkmWidgetAdView(activity), widget, object : AdShowCallback2 {
                override fun onAdClick() {}
                override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) { events += "showed" }
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            // The preload's MAX load and the backup's both end at MAX's inline banner: the manifest
            // holds no AppLovin SDK key, so MAX has not started and its loads fail with MAX's error.
            waitForMain { events.isNotEmpty() }
            // MAX is still not initialized, which is why the load failed.
            assertFalse(AppLovinHelper.initialized)
            // Exactly one event is expected: a single failure code, no "showed", and no second
            // failure from the backup path.
            assertEquals(listOf<Any>(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code), events)
            // No MAX ad was left in the loader's pool.
            assertTrue(AdNetworkHub.getMaxLoader().loadedAds.isEmpty())
        } finally {
            // This runs even when an assertion fails, so later tests in this process never see
            // this test's configs.
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.userBillingCache = 0L to null
            AdCacheHolder.auxiliaryAdCache = 0L to null
            AdNetworkHub.sdkConfig = null
        }
    }
}
