package com.dortalor.sdk.ads

import android.os.Looper
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-house network's interstitial load, from the ad object through the manager's bid request to the load callback. */
@RunWith(RobolectricTestRunner::class)
class DortaLorLoadTest {
    private class Outcome : DortaLorAdInterstitialLoadCallback {
        var loaded: DortaLorInterstitialAd? = null
        var error: DortaLorAdError? = null
        override fun onAdLoaded(ad: DortaLorInterstitialAd) { loaded = ad }
        override fun onAdFailedToLoad(error: DortaLorAdError) { this.error = error }
    }

    private fun load(adUnit: String): Pair<DortaLorInterstitialAd, Outcome> {
        val ad = DortaLorInterstitialAd()
        val outcome = Outcome()
        ad.load(RuntimeEnvironment.getApplication(), adUnit, outcome)
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (outcome.error != null || outcome.loaded != null) return ad to outcome
            Thread.sleep(10)
        }
        return ad to outcome
    }

    @Test
    fun theInterstitialLoadStopsAtTheHiddenEncodingAndTellsItsCallback() {
        val (ad, outcome) = load("dortalor-unit")
        // The bid request's body is built by the hidden native encoder, which is not in the build:
        // the request fails before any network call and the failure reaches the ad's callback.
        assertEquals(DortaLorAdError.UNKNOWN.code, outcome.error?.code)
        assertNull(outcome.loaded)
        assertNull(ad.fullScreenAd)
        assertTrue(AdManagerHolder.getManager().loadedAds.none { it.adFormat == "interstitial" })
    }

    @Test
    fun aBlankUnitIsRefusedWithoutARequest() {
        val (_, outcome) = load(" ")
        assertEquals(DortaLorAdError.AD_UNIT_INVALID, outcome.error)
    }

    @Test
    fun theBannerLoadStopsAtTheHiddenEncodingAndTellsTheViewsListener() {
        val view = DortaLorAdView(RuntimeEnvironment.getApplication())
        var error: DortaLorAdError? = null
        var loaded = false
        view.adUnitId = "dortalor-banner"
        view.adListener = object : DortaLorAdListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdFailedToLoad(adError: DortaLorAdError) { error = adError }
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdImpression(adImpression: String) {}
        }
        view.loadAd()
        for (attempt in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (error != null || loaded) break
            Thread.sleep(10)
        }
        assertEquals(DortaLorAdError.UNKNOWN.code, error?.code)
        assertEquals(0, view.childCount)
    }
}
