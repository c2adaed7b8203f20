package com.google.ik_sdk.ad

import android.app.Activity
import android.os.Looper
import app.ads.AdAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.SdkStartTestApp
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import listener.AdsCallback
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class SplashFirstAdTest {
    /** The config store outlives the test (and keeps its first-ad config in memory for 5 minutes). */
    @After
    fun forgetTheFirstAdConfig() {
        runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.deleteAllSDKFirstAd() } }
        AdCacheHolder.firstAdCache = 0L to null
    }

    @Test
    fun theSplashsFirstInterstitialRunsItsTimerAndTheSplashHearsWhyNoAdShowed() {
        // As MyApplication does: the controller exists before the first activity starts the SDK's ads.
        val controller = AdAnalytics.instance
        val repository = AdDataRepository.getInstance()!!
        runBlocking {
            withContext(Dispatchers.IO) {
                repository.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = false, timeOut = 3000L))
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var failure: IKAdError? = null
        var showed = false
        val splash = object : AdsCallback {
            override fun onAdsDismiss() {}
            override fun onAdsShowFail(error: IKAdError) {
                failure = error
            }
            override fun onAdsShowed() {
                showed = true
            }
            override fun onAdsShowTimeout() {}
        }
        controller.scope.launch { controller.showSplashScreenAd(activity, splash) }

        // The first-ad timer ticks on the main looper; its clock is moved on until the splash hears.
        var rounds = 0
        while (failure == null && rounds++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (failure == null) Thread.sleep(20)
        }
        // No interstitial is configured for the "start" screen, so the show core refuses it and the
        // failure reaches the splash through the first ad's error handler.
        assertEquals(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD).code, failure?.code)
        assertFalse(showed)
    }
}
