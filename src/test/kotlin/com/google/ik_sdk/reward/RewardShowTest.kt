/*
 * Runs RewardAdManager.showReward against each network adapter in turn. A RewardingAd is cached in
 * that adapter's pool and the manager picks it. The ad's show then fires the open, the reward and
 * the dismiss, so the Events listener can check their order. Both pools are emptied after each
 * test because the adapters are shared.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.callback.AdsListener
import com.google.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rewarded show: the reward manager's best ready ad is shown by its network, and the reward and the close reach the app. */
@RunWith(RobolectricTestRunner::class)
class RewardShowTest {
    /** The loaders are process-wide: the test leaves their pools as it found them. */
    @After
    fun emptyThePools() {
        RewardAdManager.getAdMobAdapter().loadedAds.clear()
        RewardAdManager.getManagerAdapter().loadedAds.clear()
    }

    /** An AdMob rewarded ad as a load would give it: shown, it opens, rewards the user and is closed. */
    private class RewardingAd : RewardedAd() {
        /**
         * Holds whatever callback the SDK installs, so that show can report the open and the close
         * through it.
         */
        private var callback: FullScreenContentCallback? = null
        override fun getAdUnitId() = "reward-unit"
        override fun getResponseInfo(): ResponseInfo? = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        /**
         * The calls run synchronously in this order: showed, rewarded, dismissed. The list
         * expected in showFrom follows the same order.
         */
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            callback?.onAdShowedFullScreenContent()
            listener.onUserEarnedReward(object : RewardItem {
                override fun getType() = "coins"
                override fun getAmount() = 1
            })
            callback?.onAdDismissedFullScreenContent()
        }
    }

    private class Events : AdsListener {
        val seen = mutableListOf<String>()
        var error: IKAdError? = null
        /**
         * Returns Unit at once, so nothing waits on a reward result.
         */
        override suspend fun awaitRewardResult(): Any? = Unit
        override fun onAdsDismiss() { seen += "dismissed" }
        override fun onAdsRewarded() { seen += "rewarded" }
        /**
         * Any show failure is kept, and showFrom asserts that there was none.
         */
        override fun onAdsShowFail(error: IKAdError) { this.error = error }
        override fun onAdsShowed() { seen += "showed" }
    }

    /** The network's loader holds one ready ad; the app asks the reward manager to show a reward. */
    private fun showFrom(loader: AdLoader2) {
        // The cached ad's unit id matches RewardingAd's getAdUnitId.
        runBlocking { loader.cacheAd(IKSdkBaseLoadedAd("reward-unit", RewardingAd(), 1, 1)) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        RewardAdManager.showReward(activity, "home", events)
        // Waits for either the dismissal or an error, whichever comes first.
        waitForMain { "dismissed" in events.seen || events.error != null }
        assertNull(events.error)
        assertEquals(listOf("showed", "rewarded", "dismissed"), events.seen)
    }

    @Test
    fun theAdMobRewardedAdIsShownAndTheUserIsRewardedBeforeItCloses() = showFrom(RewardAdManager.getAdMobAdapter())

    @Test
    fun theAdManagerRewardedAdIsShownAndTheUserIsRewardedBeforeItCloses() = showFrom(RewardAdManager.getManagerAdapter())
}
