package com.google.ik_sdk.load

import app.ads.AdAnalytics
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.ads3.prefetch
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testutil.forgetSplashFirstInterstitial
import testutil.forgetPurchases

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class FirstInterstitialLoadTest {
    @Before
    fun unpaid() = forgetPurchases()

    @After
    fun forgetTheConfigs() {
        forgetSplashFirstInterstitial()
        AdAnalytics.instance.firstAd = null
    }

    @Test
    fun theSplashsFirstInterstitialLoadAsksTheMaxAndFairBidUnitsOfTheStartAdapters() {
        // The interstitial config's "start" adapters are a MAX and a FairBid unit (the config is
        // put in the store's memory cache: its rows pass the SDK's hidden cipher).
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
            adapters = listOf(
                IKAdapterDto(AdNetwork.AD_MAX.value, 1, adData = listOf(IKAdUnitDto("max_unit", 1)), enable = true, label = "start"),
                IKAdapterDto(AdNetwork.AD_FAIR_BID.value, 2, adData = listOf(IKAdUnitDto("fb_unit", 1)), enable = true, label = "start"),
            )
        }
        runBlocking {
            withContext(Dispatchers.IO) {
                AdDataRepository.getInstance()!!.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = false, timeOut = 3000L))
            }
        }
        var error: IKAdError? = null
        var answered = false
        AdAnalytics.instance.loadSplashScreenAdCore(object : AdLoadListener {
            override fun onAdLoaded() { answered = true }
            override fun onAdLoadFail(e: IKAdError) { error = e; answered = true }
        })
        // Each network's loader answers (neither network has started, so each fails) and only then
        // does the load answer the splash: no network loaded its unit.
        waitForMain { answered }
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, error?.code)
        assertFalse(AdManager.isLoading)
    }

    @Test
    fun aLabelsInterstitialLoadWithoutTheInterstitialConfigAnswersThatThereIsNoData() {
        // No interstitial config in the store: the load reads it three times over 2 s, then answers.
        forgetSplashFirstInterstitial()
        var error: IKAdError? = null
        AdManager.instance.loadAd(object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(e: IKAdError) { error = e }
        }, "inter_screen_id")
        waitForMain { error != null }
        assertEquals(IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code, error?.code)
        assertFalse(AdManager.isLoading)
    }

    @Test
    fun theFirstInterstitialLoadAnswersWhenAStartAdapterIsOfANetworkItHasNoLoaderFor() {
        // The "start" adapter is a Playgap unit, a network the first-ads load has no loader for.
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.PLAYGAP.value, 1, adData = listOf(IKAdUnitDto("pg_unit", 1)), enable = true, label = "start"))
        }
        var error: IKAdError? = null
        AdManager.instance.loadFirstAds(object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(e: IKAdError) { error = e }
        }, null)
        waitForMain { error != null }
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, error?.code)
        assertFalse(AdManager.isLoading)
    }

    @Test
    fun aLoadThatAListenerStartsFromItsAnswerStaysMarkedAsLoading() {
        // No interstitial config: each load answers NO_DATA_TO_LOAD_AD after about 2 s. The label
        // load's listener starts a first-ads load, whose listener starts another label load.
        forgetSplashFirstInterstitial()
        var answers = 0
        val last = object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(e: IKAdError) { answers++ }
        }
        val firstAds = object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(e: IKAdError) { AdManager.instance.loadAd(last, "inter_screen_id"); answers++ }
        }
        AdManager.instance.loadAd(object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(e: IKAdError) { AdManager.instance.loadFirstAds(firstAds, null); answers++ }
        }, "inter_screen_id")
        waitForMain { answers == 1 }
        assertTrue(AdManager.isLoading)
        waitForMain { answers == 2 }
        assertTrue(AdManager.isLoading)
        waitForMain { answers == 3 }
        assertFalse(AdManager.isLoading)
    }

    @Test
    fun thePlaygapPrefetchStartsPlaygapWithTheInterstitialConfigsPlaygapAppKey() {
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.PLAYGAP.value, 1, appKey = "pg_key", enable = true, label = "start"))
        }
        ShadowLog.clear()
        runBlocking { prefetch() }
        // Playgap's stand-in answers the start with an error that names the app key it was given.
        waitForMain { ShadowLog.getLogsForTag("IKPlayGapHelper").any { "pg_key" in it.msg } }
    }
}
