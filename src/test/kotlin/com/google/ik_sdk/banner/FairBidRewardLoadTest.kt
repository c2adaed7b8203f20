/*
 * Runs loads through several AdLoader2 implementations whose networks have not started: FairBid's
 * reward loader and MAX's reward, interstitial, app open and banner loaders. Each is expected to
 * report NETWORK_NOT_INITIALIZED through its listener. The shared load helper builds a one-unit
 * adapter DTO for the given network and runs loadAd inside runBlocking, so the load's child
 * coroutines finish before it returns. It also checks that no success was reported. The MAX tests
 * call initAdapter first, so the SDK's start for MAX runs and leaves MAX not started.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.ad2.OptionalViewFactory
import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.BannerAdHolder
import com.google.ik_sdk.banner2.PlaygapAdCreatorLambda
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.MaxAdProviderFactory
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.reward.FairBidRewardFactory
import com.google.ik_sdk.reward.RewardAdManager
import com.google.ik_sdk.util.initAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Loads of the networks that must start before they load (FairBid; AppLovin MAX rewarded, interstitial, app open, banner). */
@RunWith(RobolectricTestRunner::class)
class FairBidRewardLoadTest {
    /**
     * Records a flag for success and the error for failure, so a test can check which callback
     * fired.
     */
    private class Outcome : AdLoadListener {
        var loaded = false
        var error: IKAdError? = null
        override fun onAdLoaded() { loaded = true }
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    /**
     * runBlocking passes its own scope to loadAd, so the call returns only after the coroutines
     * launched in that scope finish, including the loader's wait for the network's start.
     */
    private fun load(loader: AdLoader2, network: AdNetwork): Outcome {
        val outcome = Outcome()
        val units = IKAdapterDto(adNetwork = network.value, adData = listOf(IKAdUnitDto("reward-unit", 1)))
        runBlocking {
            loader.loadAd(this, RuntimeEnvironment.getApplication(), units, outcome)
        }
        // A load that ends in failure must not have reported success first.
        assertFalse(outcome.loaded)
        return outcome
    }

    @Test
    fun aRewardLoadBeforeFairBidHasStartedWaitsThenFailsThroughTheListener() {
        // The reward manager's FairBid loader, as its factory builds it with the SDK in the build.
        val outcome = load(FairBidRewardFactory()!!, AdNetwork.AD_FAIR_BID)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, outcome.error?.code)
        assertFalse(FairBidHelper.initialized)
    }

    @Test
    fun aRewardLoadWhileMaxHasNotStartedWaitsThenFailsThroughTheListener() {
        // The SDK's network start for MAX: the app's manifest holds no AppLovin SDK key, so MAX
        // is not started; the reward manager then picks its MAX loader (served AppLovin SDK).
        initAdapter(IKAdapterDto(adNetwork = AdNetwork.AD_MAX.value))
        // The reward manager's MAX loader is used; the non-null assertion fails the test if it is
        // missing.
        val outcome = load(RewardAdManager.getMaxAdapter()!!, AdNetwork.AD_MAX)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, outcome.error?.code)
        assertFalse(AppLovinHelper.initialized)
    }

    @Test
    fun maxInterstitialAppOpenAndBannerLoadsWhileMaxHasNotStartedFailThroughTheirListeners() {
        // The MAX loaders as their factories build them with the served AppLovin SDK.
        initAdapter(IKAdapterDto(adNetwork = AdNetwork.AD_MAX.value))
        val interstitial = load(MaxAdProviderFactory()!!, AdNetwork.AD_MAX)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, interstitial.error?.code)
        // OptionalViewFactory is cast to BannerAdHolder to get the app open loader; the cast
        // throws if the object is of another type.
        val appOpen = load(OptionalViewFactory() as BannerAdHolder, AdNetwork.AD_MAX)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, appOpen.error?.code)
        // The banner loader comes from PlaygapAdCreatorLambda and fails the same way as the others
        // while MAX is not started.
        val banner = load(PlaygapAdCreatorLambda()!!, AdNetwork.AD_MAX)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, banner.error?.code)
    }
}
