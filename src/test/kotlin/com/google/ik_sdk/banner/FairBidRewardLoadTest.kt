package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.reward.FairBidRewardFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FairBidRewardLoadTest {
    private class Outcome : AdLoadListener {
        var loaded = false
        var error: IKAdError? = null
        override fun onAdLoaded() { loaded = true }
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    @Test
    fun aRewardLoadBeforeFairBidHasStartedWaitsThenFailsThroughTheListener() {
        // The reward manager's FairBid loader, as its factory builds it with the SDK in the build.
        val loader = FairBidRewardFactory()!!
        val outcome = Outcome()
        val units = IKAdapterDto(adNetwork = AdNetwork.AD_FAIR_BID.value, adData = listOf(IKAdUnitDto("reward-unit", 1)))
        runBlocking {
            loader.loadAd(this, RuntimeEnvironment.getApplication(), units, outcome)
        }
        assertFalse(outcome.loaded)
        assertEquals(IKSdkErrorCode.NETWORK_NOT_INITIALIZED.code, outcome.error?.code)
        assertFalse(FairBidHelper.initialized)
    }
}
