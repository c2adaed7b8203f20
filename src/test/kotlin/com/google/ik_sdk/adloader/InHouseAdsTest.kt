/*
 * Runs two in-house (AD_IK) loads: an interstitial through IkemeAdsManager and an app open load
 * through ad2's AdManager. Each config has one IK adapter whose label names the placement. Both
 * loads are expected to fail with NO_AD_FROM_SERVER, which a Heard listener stores.
 * SdkStartTestApp is the application class, so the SDK's start runs with each test. After each
 * test the inter and billing caches, both AdManager configs and the Ikeme interstitial are
 * cleared.
 */
package com.google.ik_sdk.adloader

import androidx.activity.ComponentActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.util.SdkStartTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's own (IK) network: a load of a label served by it goes through adloader's loader to the
 * DortaLor network, whose request stops at the hidden encoding (without the IK loader the load
 * would wait for ever). Its show is DortaLorShowTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class InHouseAdsTest {
    @After
    fun forgetTheConfigs() {
        IkemeAdsManager.setInterAd(null)
        AdCacheHolder.interCache = 0L to null
        AdManager.config = null
        AdCacheHolder.billingCache = 0L to null
        com.google.ik_sdk.ad2.AdManager.config = null
    }

    /**
     * Builds a one-entry adapter list for the IK network with unit "ik_unit"; the label ties the
     * config to one placement.
     */
    private fun inHouseAdapter(label: String) =
        listOf(IKAdapterDto(AdNetwork.AD_IK.value, 1, adData = listOf(IKAdUnitDto("ik_unit", 1)), enable = true, label = label))

    /** Hears one load's outcome. */
    private class Heard : AdLoadListener {
        // Stays null until the load fails; the tests poll on it.
        var error: IKAdError? = null
        override fun onAdLoaded() {}
        override fun onAdLoadFail(error: IKAdError) { this.error = error }
    }

    @Test
    fun aScreensInHouseInterstitialLoadGoesThroughTheIkLoaderAndItsFailureReachesTheScreensListener() {
        // The interstitial config is stored in interCache with the screen's label
        // "inter_screen_id".
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply { adapters = inHouseAdapter("inter_screen_id") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        IkemeAdsManager.loadIkemInterAd(activity)
        // The screen's listener is looked up on the main thread when the answer comes, so it can be
        // taken in place of the screen's own one before the looper runs.
        val callbacks = IkemeAdsManager.getInterAd()!!.callbacks
        val heard = Heard()
        // keys.single() checks that exactly one listener is pending, and its entry is replaced
        // with Heard before the main looper delivers the answer.
        callbacks[callbacks.keys.single()] = heard
        waitForMain { heard.error != null }
        // The DortaLor request fails, so the label loaded nothing; the listener is let go.
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, heard.error?.code)
        // The empty map shows the pending listener was removed once the failure was delivered.
        assertTrue(callbacks.isEmpty())
        // The IK loader's pool is still empty; the non-null assertion also checks that the loader
        // exists.
        assertTrue(AdManager.ikAdLoader()!!.loadedAds.isEmpty())
    }

    @Test
    fun anInHouseOpenAdLoadGoesThroughTheIkLoaderAndItsListenerHearsNoAd() {
        // The open config is stored in billingCache under label "start", the same label passed to
        // loadAd below.
        AdCacheHolder.billingCache = System.currentTimeMillis() to IKSdkOpenDto(1).apply { adapters = inHouseAdapter("start") }
        val heard = Heard()
        // The name is fully qualified because load.AdManager is imported under the same simple
        // name.
        com.google.ik_sdk.ad2.AdManager.loadAd(heard, "start")
        waitForMain { heard.error != null }
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, heard.error?.code)
    }
}
