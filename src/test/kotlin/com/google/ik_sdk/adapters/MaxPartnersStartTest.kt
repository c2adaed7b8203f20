/*
 * Starts MAX through the SDK's initAdapter with a partner list put straight into
 * AppLovinHelper.listeners, then waits until APS reports enabled. Next it runs
 * ApsInterstitialLoader and waits for the bid callback to store an error. The @After method nulls
 * the partner list and both fallback bid fields, so the next test begins with no partners and no
 * old bid.
 */
package com.google.ik_sdk.adapters

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.util.initAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MAX's start brings up its partner networks (Amazon APS, Bigo) from the mediation config. */
@RunWith(RobolectricTestRunner::class)
class MaxPartnersStartTest {
    @After
    fun forgetPartners() {
        AppLovinHelper.listeners = null
        AppLovinHelper.fallbackBidError = null
        AppLovinHelper.fallbackBidResponse = null
    }

    @Test
    fun apsIsRegisteredAtMaxStartAndItsInterstitialBidAnswersThroughItsCallback() {
        // The mediation config is hidden behind the SDK's decoder, so the test gives the partner
        // list that it would hold.
        AppLovinHelper.listeners = listOf(
            IKMAXConfig(name = "aps", appKey = "aps-app-key", inter = "aps-inter-slot"),
            IKMAXConfig(name = "bigo", appKey = " bigo-app-id ")
        )
        // The DTO carries only the network value; listeners is set before this call so the start
        // sees the partners.
        initAdapter(IKAdapterDto(adNetwork = AdNetwork.AD_MAX.value))
        // The APS loader runs only after this wait confirms APS was registered.
        waitForMain { AppLovinHelper.isApsEnabled() }

        ApsInterstitialLoader.load(CoroutineScope(Dispatchers.Main))
        // The poll waits on the error field, because no answer is expected to arrive as a
        // response.
        waitForMain { AppLovinHelper.fallbackBidError != null }
        // No APS bid service answers here: the bid fails through the callback the loader set.
        assertNull(AppLovinHelper.fallbackBidResponse)
    }
}
