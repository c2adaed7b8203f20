package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import androidx.navigation.fragment.NavHostFragment
import app.config.RemoteConfigHolder
import app.height.AppOpenAdCallback
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.goOnline
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.b_2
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

/** The full-screen native: the splash preloads it, and a widget's show loads the config's unit and shows it, or tells the screen why not. */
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
        withContext(Dispatchers.IO) {
            AdDataRepository.getInstance()!!.SaveNativeFullScreenAdSuspend(this, IKSdkNativeFullScreenDto(1).apply {
                adapters = listOf(IKAdapterDto("admanager", 1, enablePreload = true, adData = listOf(IKAdUnitDto("full-native-unit", 1)), enable = enable))
            })
        }
    }

    private fun forgetConfig() {
        runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKNativeFullScreen() } }
        AdCacheHolder.nativeFullScreenCache = 0L to null
        NativeFullScreenController.adConfigDto = null
        NativeFullScreenController.getManagerAdapter().loadedAds.clear()
    }

    @Test
    fun theConfiguredUnitShowsInTheWidgetAndADisabledAdapterFailsToTheScreen() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val adView = IkmWidgetAdView(activity)
        val layout = boundAdLayout(activity)
        val screen = "onboardingscr_full_native"
        val detail = IKSdkProdWidgetDetailDto(screen, "native_full", true)
        try {
            storeConfig(enable = true)
            NativeFullScreenController.showNativeFS(screen, adView, layout, detail, listener)
            waitForMain { shown.isNotEmpty() || failures.isNotEmpty() }
            assertEquals(1, shown.size)
            assertTrue(failures.isEmpty())
            assertSame(layout, (adView.getChildAt(0) as NativeAdView).getChildAt(0))
            assertEquals("Placeholder ad", layout.getTitleView()?.text.toString())

            // The adapter is switched off and no ad is loaded: the screen hears that there is nothing to show.
            forgetConfig()
            storeConfig(enable = false)
            NativeFullScreenController.showNativeFS(screen, adView, layout, detail, listener)
            waitForMain { failures.isNotEmpty() }
            assertEquals(listOf(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)), failures)
            assertEquals(1, shown.size)
        } finally {
            forgetConfig()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theSplashPreloadsTheFullScreenNativeForTheOnboarding() {
        goOnline()
        // The remote config's show_fullscreen_native_ad, as the splash reads it.
        RemoteConfigHolder.showFullscreenNativeAd = true to null
        storeConfig(enable = true)
        val controller = Robolectric.buildActivity(StartingActivity::class.java)
        try {
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.startingNavHost) as NavHostFragment
            val splash = host.childFragmentManager.fragments.first() as SplashFragment
            // The splash's first ad gave way, as the SDK answers it: the onboarding's full-screen native is preloaded.
            AppOpenAdCallback(splash).onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            waitForMain { OnboardingFragment.isWeightEnabled }
            val preloaded = NativeFullScreenController.getManagerAdapter().loadedAds.first()
            assertEquals("Placeholder ad", (preloaded.loadedAd as NativeAd).headline)
        } finally {
            controller.pause().stop().destroy()
            RemoteConfigHolder.showFullscreenNativeAd = false to null
            OnboardingFragment.isWeightEnabled = false
            b_2.c = false
            forgetConfig()
        }
    }
}
