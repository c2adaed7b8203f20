/*
 * Checks that PremiumCheckedAdLoad looks at the stored remove-ads state before any native preload.
 * A premium user gets USER_PREMIUM and nothing loads. An unpaid user reaches the native load,
 * which then fails with NO_DATA_TO_LOAD_AD because no native config exists. forgetPurchases runs
 * before and after each test, so one test's purchase never reaches the other.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.callback.AdLoadListener
import com.example.pedometer.ui.fragments.waitForMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.forgetPurchases

@RunWith(RobolectricTestRunner::class)
class PremiumGateTest {
    /**
     * Records the outcome reported by the listener; preload waits until either field is set.
     */
    private class Outcome : AdLoadListener {
        var loaded = false
        var error: IKAdError? = null
        override fun onAdLoaded() { loaded = true }
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    /** The preload's answer: the premium check answers at once, the native load on the main thread. */
    private fun preload(): Outcome {
        // The suspend call returns inside runBlocking, and the main-thread wait then collects
        // whatever answer was posted.
        val outcome = runBlocking { Outcome().also { PremiumCheckedAdLoad(it, "home_scroll_1") } }
        waitForMain { outcome.loaded || outcome.error != null }
        return outcome
    }

    @Before
    @After
    fun unpaid() = forgetPurchases()

    @Test
    fun aUserWhoRemovedAdsGetsNoNativePreload() {
        // The remove-ads purchase as the billing check last found it.
        NotifyConfig.removeAdsState = Pair(System.currentTimeMillis(), true)
        val outcome = preload()
        assertFalse(outcome.loaded)
        assertEquals(IKSdkErrorCode.USER_PREMIUM.code, outcome.error?.code)
    }

    @Test
    fun anUnpaidUserReachesTheNativeLoad() {
        val outcome = preload()
        // Failing with a load error, rather than USER_PREMIUM, shows that the premium gate let the
        // request through.
        assertFalse(outcome.loaded)
        // Without the SDK's native config the load itself answers.
        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, outcome.error?.code)
    }
}
