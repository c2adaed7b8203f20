package com.google.ik_sdk.ads2

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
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

/** A screen's banner widget whose banner config names an Ad Manager unit shows Ad Manager's banner. */
@RunWith(testutil.AppTestRunner::class)
class AdManagerBannerTest {
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun theWidgetShowsTheLoadedAdManagerBanner() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val adView = IkmWidgetAdView(activity)
        val events = mutableListOf<Any>()
        try {
            // The configs the SDK would have decoded: the screen's banner widget and Ad Manager's unit.
            runBlocking {
                AdCacheHolder.auxiliaryConfigCache = System.currentTimeMillis() to
                    IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("home_banner", "banner", true)))
                withContext(Dispatchers.IO) {
                    SaveBannerJob(IKSdkBannerDto(1).apply {
                        adapters = listOf(
                            IKAdapterDto(AdNetwork.AD_MANAGER.value, 1, adData = listOf(IKAdUnitDto("manager-unit", 1)), enable = true)
                        )
                    }, AdDataRepository.getInstance()!!)(this)
                }
            }
            adView.screenName = "home_banner"
            adView.loadSAWAd(object : AdListener2 {
                override fun onAdClick() {}
                override fun onAdShowed() { events += "showed" }
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            waitForMain { events.isNotEmpty() }
        } finally {
            runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKBanner() } }
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.appOpenCache = 0L to null
            BannerController.configDto = null
            controller.pause().stop().destroy()
        }
        assertEquals(listOf<Any>("showed"), events)
        assertTrue(adView.getChildAt(0) is AdManagerAdView)
    }

    /** The shown banner's impression and click are tracked under the screen it was shown on, as its show is. */
    @Test
    fun theShownBannersImpressionAndClickAreTrackedUnderItsScreen() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val adView = IkmWidgetAdView(activity)
        val tracked = mutableListOf<String>()
        val events = object : AdEventListener() {
            override fun onNetworkDismiss(message: String, message2: String, message3: String, message4: String) { tracked += "impression $message2" }
            override fun onNetworkError(message: String, message2: String, message3: String, error: IKAdError) {}
            override fun onNetworkEvent(message: String, message2: String, message3: String, message4: String) { tracked += "clicked $message2" }
            override fun onNetworkShowed(message: String, message2: String, message3: String, state: Int, message4: String) { tracked += "showed $message2" }
            override fun onNetworkShow(message: String, message2: String, message3: String, message4: String) {}
        }
        val strategy = BannerSizeStrategy()
        val ad = strategy.onAdViewLoaded(1, AdManagerAdView(activity), IKAdUnitDto("manager-unit", 1))
        try {
            runBlocking { strategy.cacheAd(ad) }
            strategy.showLoadedAd(adView.getUiScope(), "home_banner", adView, events, object : AdShowCallback2 {
                override fun onAdClick() {}
                override fun onAdShowFail(error: IKAdError) { tracked += "failed" }
                override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {}
            })
            waitForMain { tracked.isNotEmpty() }
            ad.listener!!.onAdImpression("")
            ad.listener!!.onAdClicked("")
        } finally {
            controller.pause().stop().destroy()
        }
        assertEquals(listOf("showed home_banner", "impression home_banner", "clicked home_banner"), tracked)
    }
}
