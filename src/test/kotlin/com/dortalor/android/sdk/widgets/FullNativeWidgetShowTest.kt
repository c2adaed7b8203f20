/*
 * Runs a full-screen native widget ad inside a Robolectric HomeActivity. The test seeds the widget
 * config cache and saves a full-screen config in the repository. It then expects the first call on
 * the widget to report "showed" with the given layout placed inside a NativeAdView. After the
 * remove-ads flag is set, it expects the same call to fail with the premium error. The caches, the
 * repository rows, the controller config and the remove-ads flag are all process-wide, so the test
 * restores every one of them in finally.
 */
package com.dortalor.android.sdk.widgets

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.nativead.NativeFullScreenController
import com.google.ik_sdk.nativead.boundAdLayout
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeFullScreenAdSuspend
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The widget's full-screen native (onboarding's ad page): its show runs after its load. */
@RunWith(testutil.AppTestRunner::class)
class FullNativeWidgetShowTest {
    /**
     * Runs both before and after each test, so each test starts and ends with the home databases
     * closed.
     */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    /**
     * Must match the screen entry that storeConfig caches, where it is marked as a native_full
     * widget.
     */
    private val screen = "onboardingscr_full_native"

    /**
     * The configs the SDK would have decoded: the widget config as its repository caches it (stored,
     * its entries go through the SDK's hidden cipher), the full-screen config saved as the SDK saves it.
     */
    private fun storeConfig() = runBlocking {
        // The config is stamped with the current time, while forgetConfig writes 0L to null to
        // mark the cache empty.
        AdCacheHolder.auxiliaryConfigCache =
            System.currentTimeMillis() to IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto(screen, "native_full", true)))
        // The save is a suspend call run on the IO dispatcher inside runBlocking, so storeConfig
        // returns only once the config is stored.
        withContext(Dispatchers.IO) {
            // The !! makes the test throw right away if the repository is not available after the
            // activity is set up.
            AdDataRepository.getInstance()!!.SaveNativeFullScreenAdSuspend(this, IKSdkNativeFullScreenDto(1).apply {
                adapters = listOf(IKAdapterDto("admanager", 1, adData = listOf(IKAdUnitDto("full-native-unit", 1)), enable = true))
            })
        }
    }

    /**
     * Undoes storeConfig at every level it reached: the database rows, both in-memory caches and
     * the controller's static config. Without this, a later test would find this test's
     * full-screen config.
     */
    private fun forgetConfig() {
        runBlocking {
            // The ?. calls let cleanup run even when the repository or its dao was never created.
            withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKNativeFullScreen() }
        }
        AdCacheHolder.auxiliaryConfigCache = 0L to null
        AdCacheHolder.nativeFullScreenCache = 0L to null
        NativeFullScreenController.adConfigDto = null
    }

    @Test
    fun theLoadedAdShowsInTheWidgetAndAPremiumUserIsRefused() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is applied to the built activity before setup, so its views inflate with the
        // app theme.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val adView = IkmWidgetAdView(activity)
        val layout = boundAdLayout(activity)
        val events = mutableListOf<Any>()
        val listener = object : AdListener2 {
            override fun onAdClick() {}
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFail(error: IKAdError) { events += error.code }
        }
        try {
            storeConfig()
            // The first call runs with a free user, because removeAdsState is only set further
            // down. The listener should therefore hear exactly one showed event.
            adView.o(layout, screen, listener)
            waitForMain { events.isNotEmpty() }
            assertEquals(listOf<Any>("showed"), events)
            // The shown ad wraps the layout the test passed in: the widget's first child is a
            // NativeAdView, and its first child is that same layout instance.
            assertSame(layout, (adView.getChildAt(0) as NativeAdView).getChildAt(0))

            // Marking ads as removed at the current time should turn the second call into a
            // failure. The list then holds showed followed by the premium error code.
            NotifyConfig.removeAdsState = Pair(System.currentTimeMillis(), true)
            adView.o(layout, screen, listener)
            waitForMain { events.size == 2 }
            assertEquals(IKSdkErrorCode.USER_PREMIUM.code, events[1])
        } finally {
            // The remove-ads flag is reset first, so a failure partway through cannot leave
            // premium state for other tests.
            NotifyConfig.removeAdsState = Pair(0L, false)
            forgetConfig()
            controller.pause().stop().destroy()
        }
    }
}
