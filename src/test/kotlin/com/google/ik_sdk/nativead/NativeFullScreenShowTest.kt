/*
 * Tests NativeFullScreenController against the config store. storeConfig saves a full-screen
 * native config with one admanager unit through the repository. showNativeFS then either loads
 * that unit or takes an ad that was already preloaded into the manager adapter's pool. The DAO
 * table, the memory cache, the controller's config field and the pool are all process-wide, so
 * forgetConfig clears each of them between scenarios and in the finally blocks. Outcomes arrive
 * through AdShowCallback2 into the shown and failures lists, and the static showLock is checked
 * after a show.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import analytics.AdAnalytics
import android.os.Looper
import app.ads2.AdLoadLogListener
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.callback.AdShowCallback2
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen native: the splash preloads it and a show takes it; without one a show loads the config's unit, or tells the screen why not. */
@RunWith(testutil.AppTestRunner::class)
class NativeFullScreenShowTest {
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    private val shown = mutableListOf<IKSdkBaseLoadedAd>()
    private val failures = mutableListOf<IKAdError>()
    private val listener = object : AdShowCallback2 {
        override fun onAdClick() {}
        override fun onAdShowFail(error: IKAdError) { failures += error }
        override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) { shown += adInterstitial }
    }

    /** The config the SDK would have decoded from its remote config, saved as the SDK saves it. */
    private fun storeConfig(enable: Boolean) = runBlocking {
        // The save runs on Dispatchers.IO, and runBlocking holds the test until the config is
        // stored.
        withContext(Dispatchers.IO) {
            AdDataRepository.getInstance()!!.SaveNativeFullScreenAdSuspend(this, IKSdkNativeFullScreenDto(1).apply {
                // enablePreload lets the splash path fetch this unit. The enable flag decides
                // whether a show may load it; when it is false, the show fails with
                // NOT_VALID_ADS_TO_SHOW.
                adapters = listOf(IKAdapterDto("admanager", 1, enablePreload = true, adData = listOf(IKAdUnitDto("full-native-unit", 1)), enable = enable))
            })
        }
    }

    /**
     * This one screen name is shared by the detail and by every showNativeFS call.
     */
    private val screen = "onboardingscr_full_native"
    private val detail = IKSdkProdWidgetDetailDto(screen, "native_full", true)

    /**
     * Clears every place where a config or an ad can persist: the table, the memory cache pair,
     * the controller's field and the loaded pool. The disabled case relies on all four being
     * empty.
     */
    private fun forgetConfig() {
        runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKNativeFullScreen() } }
        AdCacheHolder.nativeFullScreenCache = 0L to null
        NativeFullScreenController.adConfigDto = null
        NativeFullScreenController.getManagerAdapter().loadedAds.clear()
    }

    @Test
    fun theConfiguredUnitShowsInTheWidgetAndADisabledAdapterFailsToTheScreen() {
        // The controller is kept so that the activity can be torn down in the finally block.
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is set before setup, so the activity's views inflate under the app theme.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val adView = IkmWidgetAdView(activity)
        val layout = boundAdLayout(activity)
        try {
            storeConfig(enable = true)
            NativeFullScreenController.showNativeFS(screen, adView, layout, detail, listener)
            waitForMain { shown.isNotEmpty() || failures.isNotEmpty() }
            assertEquals(1, shown.size)
            assertTrue(failures.isEmpty())
            assertSame(layout, (adView.getChildAt(0) as NativeAdView).getChildAt(0))
            // The title text comes from the ad loaded for full-native-unit, which shows that the
            // show filled the layout.
            assertEquals("Placeholder ad", layout.getTitleView()?.text.toString())

            // The adapter is switched off and no ad is loaded: the screen hears that there is nothing to show.
            forgetConfig()
            // Because everything was cleared first, only this disabled config can be read.
            storeConfig(enable = false)
            NativeFullScreenController.showNativeFS(screen, adView, layout, detail, listener)
            waitForMain { failures.isNotEmpty() }
            assertEquals(listOf(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)), failures)
            // The earlier success stays the only show; the failed attempt added nothing.
            assertEquals(1, shown.size)
        } finally {
            forgetConfig()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theSplashPreloadsTheFullScreenNativeAndTheShowTakesIt() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        try {
            val activity = controller.setup().get()
            storeConfig(enable = true)
            // The splash's loadFullScreenNativeAd, once its first ad has answered.
            AdAnalytics.preloadNativeAdFullScreen(screen, AdLoadLogListener(1))
            // The wait ends when isWeightEnabled turns true. The flag is static, so the finally
            // block resets it.
            waitForMain { OnboardingFragment.isWeightEnabled }
            // single() also proves that exactly one ad was preloaded.
            val preloaded = NativeFullScreenController.getManagerAdapter().loadedAds.single()
            assertEquals("Placeholder ad", (preloaded.loadedAd as NativeAd).headline)

            // The show takes the preloaded ad: it fills the widget and leaves the pool.
            val adView = IkmWidgetAdView(activity)
            NativeFullScreenController.showNativeFS(screen, adView, boundAdLayout(activity), detail, listener)
            waitForMain { shown.isNotEmpty() || failures.isNotEmpty() }
            // assertSame proves that the show used the preloaded object rather than loading a new
            // one.
            assertSame(preloaded, shown.single())
            assertTrue(adView.getChildAt(0) is NativeAdView)
            assertTrue(NativeFullScreenController.getManagerAdapter().loadedAds.isEmpty())
            // The flow's pause after a show ends, and with it the show's hold on the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // tryLock succeeds only after the controller has released showLock. Unlocking right
            // away leaves the lock free for later tests.
            assertTrue(NativeFullScreenController.showLock.tryLock())
            NativeFullScreenController.showLock.unlock()
        } finally {
            OnboardingFragment.isWeightEnabled = false
            forgetConfig()
            controller.pause().stop().destroy()
        }
    }
}
