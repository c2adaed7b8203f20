/*
 * Tests AdManager.showAd for interstitials across the process-wide pools of loaded ads held by the
 * AdMob and Ad Manager loaders. Ads go into a pool through cacheAd, and a show is requested for
 * the "home" screen. The Outcome callback records the reported show priority, any show error and
 * the dismissal, while ads built on ReadyInterstitial record the activity they were shown on and
 * close themselves. One test holds an interstitial on screen to check that the app-open show
 * through AdAnalytics is refused until it closes. The pools, the interstitial config cache and
 * AdManager.config are emptied after each test.
 */
package com.google.ik_sdk.load

import android.app.Activity
import testutil.ReadyInterstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.repository.AdCacheHolder
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.ads.AdAnalytics
import listener.AdsCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The interstitial show: the ready ad of the highest show priority, of any network, is the one asked to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class InterstitialShowTest {
    /** The loaders are process-wide: the test leaves AdMob's pool as it found it. */
    @After
    fun emptyThePools() {
        // Clears both pools, since a leftover ad would be shown by the next test.
        AdManager.adMobLoader().loadedAds.clear()
        AdManager.adManagerLoader()!!.loadedAds.clear()
        // A zero time with no config leaves the interstitial config cache empty.
        AdCacheHolder.interCache = 0L to null
        AdManager.config = null
    }

    /**
     * Records what the show reports; progress and awaitResult are not checked.
     */
    private class Outcome : AdShowCallback {
        var showPriority: Int? = null
        var error: IKAdError? = null
        var dismissed = false
        override fun onAdProgress(progress: Int) {}
        override fun onAdDismiss() { dismissed = true }
        override fun onAdShowFail(error: IKAdError) { this.error = error }
        override fun onShowPriority(showPriority: Int) { this.showPriority = showPriority }
        override suspend fun awaitResult(value: Int) = Unit
    }

    /** The same interstitial as Ad Manager's load would give it. */
    private class ClosingAdManagerInterstitial : AdManagerInterstitialAd() {
        val closing = ReadyInterstitial("ad_manager_unit")
        override fun getAdUnitId() = "ad_manager_unit"
        override fun getResponseInfo(): ResponseInfo? = null
        override fun getOnPaidEventListener(): OnPaidEventListener? = null
        override fun getFullScreenContentCallback() = closing.fullScreenContentCallback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { closing.fullScreenContentCallback = callback }
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun show(activity: Activity) = closing.show(activity)
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Requests the show and turns Main until it either fails or is dismissed; an ad that does
     * neither leaves both fields unset after the wait.
     */
    private fun show(): Outcome {
        val outcome = Outcome()
        AdManager.showAd(activity, "home", false, true, outcome)
        waitForMain { outcome.error != null || outcome.dismissed }
        return outcome
    }

    @Test
    fun theAdMobInterstitialOfTheHighestShowPriorityIsShownAndItsCloseReachesTheCaller() {
        val interstitial = ReadyInterstitial("best_shown")
        runBlocking {
            // The assertions below show that the last constructor argument is the reported show
            // priority: "spare" has 0 and 2, and "best_shown" has 9 and 7.
            AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("spare", Any(), 0, 2))
            AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("best_shown", interstitial, 9, 7))
        }
        val outcome = show()
        // A reported show priority of 7 means best_shown was chosen over spare.
        assertEquals(7, outcome.showPriority)
        // ReadyInterstitial records the activity it was shown on.
        assertSame(activity, interstitial.shownOn)
        assertTrue(outcome.dismissed)
        assertNull(outcome.error)
        // Only the shown ad leaves the pool.
        assertEquals(listOf("spare"), AdManager.adMobLoader().loadedAds.map { it.unitId })
    }

    @Test
    fun withNoReadyAdOnAnyNetworkTheShowFailsWithNoAdFromServer() {
        // With both pools empty, no priority is reported and the show fails.
        val outcome = show()
        assertNull(outcome.showPriority)
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, outcome.error?.code)
    }

    @Test
    fun anAdManagerLabelLoadsThroughItsLoaderToTheListenerAndItsReadyInterstitialIsShown() {
        // A config with one enabled AD_MANAGER adapter under the label that the load asks for.
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.AD_MANAGER.value, 1, adData = listOf(IKAdUnitDto("ad_manager_unit", 1)), enable = true, label = "inter_screen_id"))
        }
        var loadError: IKAdError? = null
        AdManager.instance.loadAd(object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(error: IKAdError) { loadError = error }
        }, "inter_screen_id")
        // The stand-in answers no fill: the label's listener hears it instead of waiting for ever.
        waitForMain { loadError != null }
        // Built only after the load has answered, and pooled by hand through createLoadedAd.
        val interstitial = ClosingAdManagerInterstitial()
        val loader = AdManager.adManagerLoader()!!
        // createLoadedAd gets 6 and a unit priority of 4; the show reports 6.
        runBlocking { loader.cacheAd(loader.createLoadedAd(6, interstitial, IKAdUnitDto("ad_manager_unit", 4))) }
        val outcome = show()
        assertEquals(6, outcome.showPriority)
        assertSame(activity, interstitial.closing.shownOn)
        assertTrue(outcome.dismissed)
        // The shown ad has left the Ad Manager pool.
        assertTrue(loader.loadedAds.isEmpty())
    }

    @Test
    fun whileAnInterstitialIsOnScreenTheAppOpenAdIsRefusedAndAfterItsCloseTheOpenShowGoesOn() {
        // Starts unpaid.
        testutil.forgetPurchases()
        var close: (() -> Unit)? = null
        // An interstitial that reports itself as shown but closes only when the test calls close,
        // so it stays on screen.
        val held = object : InterstitialAd() {
            private var callback: FullScreenContentCallback? = null
            override fun getAdUnitId() = "held"
            override fun getResponseInfo(): ResponseInfo? = null
            override fun getFullScreenContentCallback() = callback
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            override fun show(activity: Activity) {
                callback?.onAdShowedFullScreenContent()
                // Saving the dismissal lets the test choose when the interstitial closes.
                close = { callback?.onAdDismissedFullScreenContent() }
            }
        }
        runBlocking { AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("held", held, 1, 1)) }
        val outcome = Outcome()
        AdManager.showAd(activity, "home", false, true, outcome)
        // Waits until the show has both reported its priority and reached show.
        waitForMain { outcome.showPriority != null && close != null }
        val openErrors = ArrayList<Int>()
        val openShow = object : AdsCallback {
            override fun onAdsDismiss() {}
            override fun onAdsShowFail(error: IKAdError) { openErrors += error.code }
            override fun onAdsShowed() {}
            override fun onAdsShowTimeout() {}
        }
        // The first app-open show comes while the interstitial is still on screen.
        AdAnalytics.instance.showAppOpen(activity, "inapp", openShow)
        waitForMain { openErrors.size == 1 }
        // Closes the interstitial through its own content callback.
        close!!()
        waitForMain { outcome.dismissed }
        // Closed, the interstitial no longer holds the screen: the open show reaches its screen
        // setting, which is behind the hidden decoder.
        AdAnalytics.instance.showAppOpen(activity, "inapp", openShow)
        waitForMain { openErrors.size == 2 }
        // The first refusal is OTHER_ADS_SHOWING; the second, NO_SCREEN_ID_AD, comes from the
        // screen setting.
        assertEquals(listOf(IKSdkErrorCode.OTHER_ADS_SHOWING.code, IKSdkErrorCode.NO_SCREEN_ID_AD.code), openErrors)
    }
}
