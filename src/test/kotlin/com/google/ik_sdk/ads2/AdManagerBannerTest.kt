package com.google.ik_sdk.ads2

import androidx.activity.ComponentActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerLoadCallback
import com.google.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ad Manager's banner controller loads a unit's banner view and shows it in the screen's ad view. */
@RunWith(RobolectricTestRunner::class)
class AdManagerBannerTest {
    @Test
    fun aLoadedAdManagerBannerIsShownInTheBannerViewAndLeavesThePool() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val bannerView = IkmWidgetAdView(activity)
        activity.setContentView(bannerView)
        val shows = mutableListOf<String>()
        val events = object : AdEventListener() {
            override fun onNetworkDismiss(network: String, screen: String, position: String, uuid: String) {}
            override fun onNetworkError(network: String, screen: String, position: String, error: IKAdError) {}
            override fun onNetworkEvent(network: String, screen: String, position: String, uuid: String) {}
            override fun onNetworkLoad(network: String, screen: String, position: String, state: Int, uuid: String) {}
            override fun onNetworkShow(network: String, screen: String, position: String, uuid: String) { shows += network }
        }
        var shown: IKSdkBaseLoadedAd? = null
        var failure: IKAdError? = null
        val showCallback = object : AdShowCallback2 {
            override fun onAdClick() {}
            override fun onAdShowFail(error: IKAdError) { failure = error }
            override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) { shown = adInterstitial }
        }
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val controller = BannerSizeStrategy()
        try {
            controller.loadAd(
                scope, "home_bottom", IKSdkViewSize(0, 0), IKAdUnitDto("manager-banner", 1),
                BannerLoadCallback(controller, scope, events, showCallback, bannerView, "", "home_bottom")
            )
            waitForMain { shown != null || failure != null }
        } finally {
            scope.cancel()
        }
        assertNull(failure)
        assertEquals("manager-banner", shown!!.unitId)
        assertSame(shown!!.loadedAd, bannerView.getAdViewLayout().getChildAt(0))
        assertEquals(listOf(AdNetwork.AD_MANAGER.value), shows)
        assertTrue(runBlocking { AdLoader2.loadedAds(8, controller, false) }.isEmpty())
    }
}
