/*
 * Runs each ad loader the SDK builds for AdMob and Ad Manager (rewarded, interstitial and
 * app-open) against a single unit. Each test checks that the network's no-fill comes back through
 * the loader's own callback as an AdLoadListener failure. The loader gets a one-unit adapter
 * config and a Main scope, and the main looper is turned until the listener answers. The test then
 * confirms that nothing was added to the loader's pool of loaded ads.
 */
package com.google.ik_sdk.loader

import android.os.Looper
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.ad2.CreateAdNetworkLambda
import com.google.ik_sdk.ads4.AdMobAdapter
import com.google.ik_sdk.ads4.InterstitialAdManager
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.reward.RewardAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each network's loader, as the SDK picks it, asks its SDK for the unit and hears the answer through its own callback. */
@RunWith(RobolectricTestRunner::class)
class NetworkAdaptersLoadTest {
    private class Outcome : AdLoadListener {
        var loaded = false
        var error: IKAdError? = null
        override fun onAdLoaded() { loaded = true }
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    /**
     * The shared body of every test: load, wait, then assert the failure and the empty pool.
     */
    private fun load(loader: AdLoader2, network: AdNetwork) {
        val outcome = Outcome()
        // One unit, "unit-1" with priority 1, on the given network.
        val units = IKAdapterDto(adNetwork = network.value, adData = listOf(IKAdUnitDto("unit-1", 1)))
        loader.loadAd(CoroutineScope(Dispatchers.Main), RuntimeEnvironment.getApplication(), units, outcome)
        // Idles at most 20 times, stopping once the listener has answered either way.
        repeat(20) { if (outcome.error == null && !outcome.loaded) shadowOf(Looper.getMainLooper()).idle() }
        // The stand-in SDK has no ad to give: its no-fill (code 3) came back through the load callback.
        assertFalse(outcome.loaded)
        assertEquals(3, outcome.error?.code)
        // The failed load added nothing to the loader's pool.
        assertTrue(runBlocking { AdLoader2.loadedAds(8, loader, false) }.isEmpty())
    }

    @Test
    fun theAdMobRewardedLoadAnswersThroughItsCallback() = load(RewardAdManager.getAdMobAdapter(), AdNetwork.AD_MOB)

    @Test
    fun theAdMobInterstitialLoadAnswersThroughItsCallback() = load(InterstitialAdManager(), AdNetwork.AD_MOB)

    /**
     * The cast fails the test with a ClassCastException if CreateAdNetworkLambda gives any other
     * loader type.
     */
    @Test
    fun theAdMobAppOpenLoadAnswersThroughItsCallback() = load(CreateAdNetworkLambda() as AdMobAdapter, AdNetwork.AD_MOB)

    @Test
    fun theAdManagerRewardedLoadAnswersThroughItsCallback() = load(RewardAdManager.getManagerAdapter(), AdNetwork.AD_MANAGER)
}
