/*
 * Tests MAX's native loader in two stages while MAX is not started. First it calls initAdapter
 * directly on the ApplovinNativeAdNetwork from AdNetworkRouter and expects the loader's
 * NETWORK_NOT_INITIALIZED error. Then it calls a native widget's loadAd for the same screen and
 * expects NOT_VALID_ADS_TO_SHOW, because no native ad was loaded. Both stages wait with
 * waitWithClock, which moves Robolectric's paused main looper forward while it polls. The finally
 * block clears the widget and native caches.
 */
package com.google.ik_sdk.adapters

import adlistener.AdListener2
import android.os.Looper
import androidx.activity.ComponentActivity
import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.nativead.boundAdLayout
import com.google.ik_sdk.repository.AdCacheHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The native manager's MAX slot: a native config's MAX unit is loaded by MAX's native loader. */
@RunWith(RobolectricTestRunner::class)
class MaxNativeLoadTest {
    private val screen = "today_activity_bottom"

    @Test
    fun aMaxNativeUnitIsAskedOfMaxWhichHasNotStartedSoTheWidgetHearsTheFailure() {
        BillingManager.mBillingProcess = null
        NotifyConfig.removeAdsState = Pair(0L, false)
        // One MAX adapter holding a single unit; this object is both the native config's adapter
        // list and the argument to the direct load.
        val units = IKAdapterDto("max", 1, adData = listOf(IKAdUnitDto("max-native-unit", 1)))
        // The configs the SDK would have decoded: the screen's native widget and the native config's MAX unit.
        AdCacheHolder.auxiliaryConfigCache =
            System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto(screen, "native", true)))
        AdCacheHolder.nativeCache = System.currentTimeMillis() to IKSdkNativeDto(1).apply { adapters = listOf(units) }
        try {
            // The cast ties the router's MAX slot to the native MAX class; any other type would
            // throw ClassCastException here.
            val loader = AdNetworkRouter.getMaxAdapter() as ApplovinNativeAdNetwork
            // MAX's own load: the manifest holds no AppLovin SDK key, so MAX has not started and
            // the load, after waiting for the start, fails as MAX's other loaders do.
            var loadError: IKAdError? = null
            // The scope runs on Dispatchers.Main, so the load's coroutine moves forward only when
            // the main looper is idled.
            loader.initAdapter(CoroutineScope(Dispatchers.Main), units, object : AdLoadListener {
                override fun onAdLoaded() {}
                override fun onAdLoadFail(error: IKAdError) { loadError = error }
            })
            // The loader's wait for MAX's start runs on the main clock.
            waitWithClock { loadError != null }
            assertFalse(AppLovinHelper.initialized)
            // The safe call lets a missing error fail the assertion as a null mismatch instead of
            // throwing.
            assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, loadError?.code)

            // The widget's show with no loaded native ad loads the config's units: MAX's fails, the widget hears it.
            // The native manager is a process singleton: an earlier test's late AdMob or Ad Manager load may sit in its pools.
            listOf(AdNetworkRouter.getAdMobAdapter(), AdNetworkRouter.getManagerAdapter()).forEach { it.loadedAds.clear() }
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val adView = IkmWidgetAdView(activity)
            // The widget gets a layout built against this activity before loadAd is called.
            adView.setMAdLayout(boundAdLayout(activity))
            val events = mutableListOf<Any>()
            adView.loadAd(screen, object : AdListener2 {
                override fun onAdClick() {}
                override fun onAdShowed() { events += "showed" }
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            waitWithClock { events.isNotEmpty() }
            // The widget reports that there is no valid ad to show, not the loader's start error
            // from the first stage.
            assertEquals(listOf<Any>(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code), events)
            // Neither stage put an ad into the MAX loader's pool.
            assertTrue(loader.loadedAds.isEmpty())
        } finally {
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.nativeCache = 0L to null
        }
    }

    /**
     * Each poll moves the main looper's clock forward 500 ms and then checks done, so main-thread
     * tasks that fall due in that time run before the check.
     */
    private fun waitWithClock(done: () -> Boolean) = waitForMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        done()
    }
}
