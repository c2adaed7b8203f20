/*
 * Opens a HomeActivity, stores a banner widget for "home_banner" and an Ad Manager banner config,
 * then calls loadSAWAd on a new IkmWidgetAdView and waits for the show callback. The widget config
 * goes into AdCacheHolder's in-memory cache. The banner config goes into AdDataRepository's
 * database through SaveBannerJob on the IO dispatcher. Cleanup deletes the stored banners, clears
 * the caches and BannerController's config, and destroys the activity. The assertions run after
 * the finally block, so they check the recorded outcome after teardown.
 */
package com.google.ik_sdk.ads2

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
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
    /**
     * Runs both before and after the test, so the home screen's databases are closed at the start
     * and at the end.
     */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun theWidgetShowsTheLoadedAdManagerBanner() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is set on the activity before setup() creates its views.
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
                    // SaveBannerJob is called as a function with the coroutine scope;
                    // withContext(Dispatchers.IO) keeps the database write off the main thread,
                    // and runBlocking holds the test until the write is done.
                    SaveBannerJob(IKSdkBannerDto(1).apply {
                        adapters = listOf(
                            IKAdapterDto(AdNetwork.AD_MANAGER.value, 1, adData = listOf(IKAdUnitDto("manager-unit", 1)), enable = true)
                        )
                    }, AdDataRepository.getInstance()!!)(this)
                }
            }
            // The screen name is set before loadSAWAd and matches the widget stored above.
            adView.screenName = "home_banner"
            adView.loadSAWAd(object : AdListener2 {
                override fun onAdClick() {}
                override fun onAdShowed() { events += "showed" }
                override fun onAdShowFail(error: IKAdError) { events += error.code }
            })
            waitForMain { events.isNotEmpty() }
        } finally {
            // If getInstance() returns null, the safe calls skip the delete.
            runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()?.dao?.deleteAllSDKBanner() } }
            AdCacheHolder.auxiliaryConfigCache = 0L to null
            AdCacheHolder.appOpenCache = 0L to null
            BannerController.configDto = null
            // Moving the activity through pause, stop and destroy ends its lifecycle before the
            // next test builds a new one.
            controller.pause().stop().destroy()
        }
        // Exactly one event: the banner showed and no failure followed.
        assertEquals(listOf<Any>("showed"), events)
        // The widget's first child is Ad Manager's view, so the banner came from the Ad Manager
        // unit.
        assertTrue(adView.getChildAt(0) is AdManagerAdView)
    }
}
