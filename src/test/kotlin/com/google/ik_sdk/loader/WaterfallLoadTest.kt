/*
 * Checks how an interstitial network walks its ad units as a waterfall and keeps the filled ad in
 * the pool. A fake network overrides the core load: it records each unit it is asked for and fills
 * only the ids it was given. Each test runs the network's loadAd inside runBlocking. It then
 * checks the order of the asks, the answer given to the listener or callback, and what AdLoader2
 * reports as pooled.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdNetworkCallback
import com.google.ik_sdk.load.InterstitialAdBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WaterfallLoadTest {
    /** A network that fills only the units named in fills. */
    private class Network(private val fills: Set<String>) : InterstitialAdBase(AdNetwork.AD_MOB) {
        /**
         * Unit ids in the order the core load was called for them.
         */
        val asked = mutableListOf<String>()

        override suspend fun loadCoreAd(
            scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
            adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
        ) {
            // The !! throws if a unit has no id; every unit used here has one.
            val unit = adUnitDto.adUnitId!!
            asked += unit
            if (unit in fills) {
                // The unit id and priority passed here are what the pool checks below read back.
                adResultCallback.onAdLoadedData(keySdk, IKSdkBaseLoadedAd(unit, Any(), adPriority, 0))
            } else {
                adResultCallback.onAdError(keySdk, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
        }
    }

    private class Outcome : AdLoadListener {
        var loaded = false
        var error: IKAdError? = null
        override fun onAdLoaded() { loaded = true }
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    /**
     * Listed out of priority order, so the asserted order high (9), mid (5), low (1) shows that
     * the loader sorts by descending priority.
     */
    private val units = IKAdapterDto(
        adNetwork = AdNetwork.AD_MOB.value,
        adData = listOf(IKAdUnitDto("low", 1), IKAdUnitDto("high", 9), IKAdUnitDto("mid", 5))
    )

    /**
     * runBlocking returns only after loadAd and any coroutines it started in this scope have
     * finished.
     */
    private fun load(network: Network): Outcome = runBlocking {
        val outcome = Outcome()
        network.loadAd(this, RuntimeEnvironment.getApplication(), units, outcome)
        outcome
    }

    @Test
    fun unitsAreAskedFromTheHighestPriorityUntilOneFills() = runBlocking {
        val network = Network(fills = setOf("mid", "low"))
        val outcome = load(network)
        // mid fills, so low is never asked.
        assertEquals(listOf("high", "mid"), network.asked)
        assertTrue(outcome.loaded)
        // single() also asserts that exactly one ad was pooled.
        val pooled = AdLoader2.loadedAds(8, network, false).single()
        assertEquals("mid", pooled.unitId)
        assertEquals("inter", pooled.adFormat)
        // True for priority 5, the pooled mid unit, and false for 9, which has no pooled ad.
        assertTrue(network.checkCurrentAd(5, 1, 8))
        assertFalse(network.checkCurrentAd(9, 1, 8))
    }

    @Test
    fun aWaterfallWhereNoUnitFillsReportsTheError() {
        val network = Network(fills = emptySet())
        val outcome = load(network)
        // All three units are asked, from highest priority down, before the error reaches the
        // listener.
        assertEquals(listOf("high", "mid", "low"), network.asked)
        assertFalse(outcome.loaded)
        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, outcome.error?.code)
    }

    @Test
    fun aSingleUnitLoadKeepsTheFilledAdInThePool() {
        val network = Network(fills = setOf("mid"))
        var loaded = false
        runBlocking {
            // This overload loads one unit with priority 5 under the network's own key and answers
            // through a callback.
            network.loadAd(this, RuntimeEnvironment.getApplication(), IKAdUnitDto("mid", 5), 5, network.getAdKey(), object : AdNetworkCallback {
                override fun onAdLoaded(adNetwork: String, data: Any?) { loaded = true }
                override fun onAdLoadFail(adNetwork: String, data: Any?) {}
            })
        }
        assertTrue(loaded)
        // Wrapped in runBlocking because this test body is not a coroutine.
        assertEquals("mid", runBlocking { AdLoader2.loadedAds(8, network, false) }.single().unitId)
    }
}
