package com.google.ik_sdk.load

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    fun emptyThePool() = AdManager.adMobLoader().loadedAds.clear()

    private class Outcome : AdShowCallback {
        var showPriority: Int? = null
        var error: IKAdError? = null
        override fun onAdProgress(progress: Int) {}
        override fun onAdDismiss() {}
        override fun onAdShowFail(error: IKAdError) { this.error = error }
        override fun onShowPriority(showPriority: Int) { this.showPriority = showPriority }
        override suspend fun awaitResult(value: Int) = Unit
    }

    private fun show(): Outcome {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcome = Outcome()
        AdManager.showAd(activity, "home", false, true, outcome)
        waitForMain { outcome.error != null }
        return outcome
    }

    @Test
    fun theAdMobAdOfTheHighestShowPriorityIsAskedToShow() {
        runBlocking {
            AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("first_loaded", Any(), 9, 2))
            AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("best_shown", Any(), 0, 7))
        }
        val outcome = show()
        assertEquals(7, outcome.showPriority)
        // AdMob's interstitial loader has no full-screen show of its own: the network refuses.
        assertEquals(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code, outcome.error?.code)
    }

    @Test
    fun withNoReadyAdOnAnyNetworkTheShowFailsWithNoAdFromServer() {
        val outcome = show()
        assertNull(outcome.showPriority)
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, outcome.error?.code)
    }
}
