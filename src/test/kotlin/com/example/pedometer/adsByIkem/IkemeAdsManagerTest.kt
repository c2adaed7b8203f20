/*
 * Tests IkemeAdsManager's load and show helpers on a Robolectric ComponentActivity, where no ad
 * network answers. The interstitial test caches one loaded ad and expects both show helpers to let
 * their screen go on. The plain show should call adDissmissed, and the bottom-sheet show should
 * open the sheet without calling its ad-dismiss callback. The banner, widget and native tests
 * check the failure paths: hidden views, false results, the missing-screen and premium error
 * codes, and a native design read from JSON. The @After clears the manager's interstitial and the
 * loader's cache, which outlive each test.
 */
package com.example.pedometer.adsByIkem

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.billing.NotifyConfig
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import org.junit.After
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.load.AdManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import network.NetworkUtils
import com.example.pedometer.ui.fragments.goOnline

@RunWith(RobolectricTestRunner::class)
class IkemeAdsManagerTest {
    /**
     * JUnit creates a new test instance for every test, so each test gets its own set-up activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun clearInterstitial() {
        IkemeAdsManager.setInterAd(null)
        // The AdMob loader's cache is shared, so the ad cached in the interstitial test would
        // otherwise stay for the next test.
        AdManager.adMobLoader().loadedAds.clear()
    }

    @Test
    fun interstitialThatCannotShowLetsTheScreenGoOn() {
        // Being online is a precondition here: the test expects loadIkemInterAd to leave a
        // non-null ad object.
        goOnline()
        assertTrue(NetworkUtils.isOnline(activity))
        IkemeAdsManager.loadIkemInterAd(activity)
        assertNotNull(IkemeAdsManager.getInterAd())

        var dismissed = false
        // A ready interstitial, but the screen key has no show setting (it is behind the hidden
        // decoder): the SDK's show refuses it off the main thread, the ad stays and the screen goes on.
        runBlocking { AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("unit", Any(), 1, 1)) }
        IkemeAdsManager.showIkemInterAd(activity, "HomeFragment", adDissmissed = { dismissed = true }, ikemScreenKey = "home_open_today_activity")
        waitForMain { dismissed }
        // One cached ad is still there after the show, so the refused show did not use it up.
        assertEquals(1, AdManager.adMobLoader().loadedAds.size)

        var sheetShown = false
        var adDismissCalled = false
        // This variant takes the ad-dismiss and sheet callbacks separately. Only the sheet
        // callback is expected to run, because no ad shows.
        IkemeAdsManager.showIkemInterAdForBottomSheet(
            activity, "WaterIntakeSheet", { adDismissCalled = true }, { sheetShown = true },
            RemoteConfigByIkemeForNativeAds.whaterBottomSheet,
        )
        waitForMain { sheetShown }
        assertFalse(adDismissCalled)
    }

    @Test
    fun bannerWithoutAdHidesItsViewAndReportsNotShown() {
        val adsView = IkmWidgetAdView(activity)
        activity.setContentView(adsView)
        var shown: Boolean? = null
        IkemeAdsManager.loadBannerWithScreenKey(activity, activity, adsView, "history_bottom") { shown = it }
        // The wait ends when the view turns GONE; by then the callback must have reported false.
        waitForMain { adsView.visibility == View.GONE }
        assertEquals(false, shown)
    }

    /** The widget's load (LoadOrShowAdTask) finds no widget config for the screen; a user who
     *  removed ads is refused before it. */
    @Test
    fun widgetLoadReportsTheMissingScreenConfigAndRefusesAPremiumUser() {
        val adView = IkmWidgetAdView(activity)
        activity.setContentView(adView)
        val errors = mutableListOf<Int>()
        val listener = object : AdListener2 {
            override fun onAdClick() {}
            override fun onAdShowed() {}
            override fun onAdShowFail(error: IKAdError) { errors += error.code }
        }
        // No widget config is cached for this screen, so the load should report NO_SCREEN_ID_AD.
        adView.loadAd("history_bottom", listener)
        waitForMain { errors.isNotEmpty() }
        assertEquals(listOf(IKSdkErrorCode.NO_SCREEN_ID_AD.code), errors)

        // The flag is process-wide, which is why the finally resets it even if the assertion
        // fails.
        NotifyConfig.removeAdsState = Pair(System.currentTimeMillis(), true)
        try {
            adView.loadAd("history_bottom", listener)
            waitForMain { errors.size == 2 }
            assertEquals(IKSdkErrorCode.USER_PREMIUM.code, errors[1])
        } finally {
            NotifyConfig.removeAdsState = Pair(0L, false)
        }
    }

    @Test
    fun nativeAdFollowsTheRemoteDesignAndHidesWhenNoAdLoads() {
        // The JSON maps the screen key to a list of design entries. Its type and colour are read
        // into static fields on the config object.
        RemoteConfigByIkemeForNativeAds.parseJson(
            """{"home_scroll_1":[{"native_design_type":4,"ctr_color":"00FF00","cta_position":"top"}]}"""
        )
        val adView = IkmWidgetAdView(activity)
        val container = FrameLayout(activity)
        var loaded: Boolean? = null
        IkemeAdsManager.nativeGetReadyAdAndShow(activity.lifecycle, activity, adView, container, "home_scroll_1", 0) {
            loaded = it
        }
        assertEquals(4, RemoteConfigByIkemeForNativeAds.native_design_type)
        // The colour string is a hex RGB value and is expected to arrive as the opaque
        // Color.GREEN.
        assertEquals(Color.GREEN, RemoteConfigByIkemeForNativeAds.ctr_color)
        waitForMain { loaded != null }
        assertEquals(false, loaded)
        // With no ad, both the container and the ad view are hidden.
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.GONE, adView.visibility)
    }

    @Test
    fun nativeAdWithAButtonPositionOtherThanTopOrBottomStillLoads() {
        // A center button position is neither top nor bottom, and should neither stop the load nor
        // throw.
        RemoteConfigByIkemeForNativeAds.parseJson(
            """{"home_scroll_1":[{"native_design_type":4,"ctr_color":"00FF00","cta_position":"center"}]}"""
        )
        var loaded: Boolean? = null
        IkemeAdsManager.nativeGetReadyAdAndShow(activity.lifecycle, activity, IkmWidgetAdView(activity), FrameLayout(activity), "home_scroll_1", 0) {
            loaded = it
        }
        waitForMain { loaded != null }
        // The load still ends and reports false, as in the top case.
        assertEquals(false, loaded)
    }
}
