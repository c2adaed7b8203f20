/*
 * Exercises the in-house network's load paths under Robolectric: interstitial and banner loads
 * through the public ad objects, a blank-unit refusal, a web creative's no-fill message and a VAST
 * video bid parsed into the display manager. The asynchronous tests start a load, then alternate
 * idling the main looper with short sleeps until a listener has recorded a success or an error,
 * and then assert on what was recorded. The web and video tests hand a prepared DortaLorAdResponse
 * straight to the loaders, so they cover what happens once a bid has arrived.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dortalor.android.sdk.ads.data.sources.remote.model.Data
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The in-house network's interstitial load, from the ad object through the manager's bid request to the load callback. */
@RunWith(RobolectricTestRunner::class)
class DortaLorLoadTest {
    /**
     * Both fields stay null until a callback fires, and the polling loop in load reads that pair
     * of nulls as a load still pending.
     */
    private class Outcome : DortaLorAdInterstitialLoadCallback {
        var loaded: DortaLorInterstitialAd? = null
        var error: DortaLorAdError? = null
        override fun onAdLoaded(ad: DortaLorInterstitialAd) { loaded = ad }
        override fun onAdFailedToLoad(error: DortaLorAdError) { this.error = error }
    }

    /**
     * Polls at most 1200 rounds of an idle plus a 10 ms sleep, about 12 seconds, and returns as
     * soon as either callback has fired. On a timeout both fields are still null, so the callers'
     * assertions fail on a null code instead of the test hanging.
     */
    private fun load(adUnit: String): Pair<DortaLorInterstitialAd, Outcome> {
        val ad = DortaLorInterstitialAd()
        val outcome = Outcome()
        ad.load(RuntimeEnvironment.getApplication(), adUnit, outcome)
        repeat(1200) {
            // Robolectric's main looper runs posted tasks only when idled, so anything the load
            // posts to the main thread runs here.
            shadowOf(Looper.getMainLooper()).idle()
            if (outcome.error != null || outcome.loaded != null) return ad to outcome
            // The sleep gives work on other threads time to progress between idles.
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
        // A failed load leaves no full-screen ad on the object and no interstitial among the
        // manager's ready ads, so nothing stale is left to show.
        assertNull(ad.fullScreenAd)
        assertTrue(AdManagerHolder.getManager().loadedAds.none { it.adFormat == "interstitial" })
    }

    @Test
    fun aTrackerRequestThatFailsLeavesTheNextBidLoadRunning() {
        // Nothing listens on port 9: the tracker's request fails before the bid is asked for.
        AdsCore.sendRequest("http://localhost:9/imp")
        // The sleep lets the tracker request finish failing first, and the load after it must
        // still reach its callback with the same UNKNOWN code as in the first test.
        Thread.sleep(1000)
        assertEquals(DortaLorAdError.UNKNOWN.code, load("dortalor-unit").second.error?.code)
    }

    @Test
    fun aBlankUnitIsRefusedWithoutARequest() {
        val (_, outcome) = load(" ")
        // A unit of a single space counts as blank, and here the whole error value is compared
        // rather than only its code.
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
        // The loop below is the same bounded poll as in load, about 12 seconds at most.
        view.loadAd()
        for (attempt in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (error != null || loaded) break
            Thread.sleep(10)
        }
        assertEquals(DortaLorAdError.UNKNOWN.code, error?.code)
        // No child view means the banner added nothing to itself after the failed load.
        assertEquals(0, view.childCount)
    }

    @Test
    fun aWebBidWhosePageHasNoAdTellsTheLoadCallback() {
        val app = RuntimeEnvironment.getApplication()
        val view = AdWebView(app, null)
        var error: DortaLorAdError? = null
        // Only the bid's id, network, type and price are set, and the rest of the response keeps
        // its defaults.
        val response = DortaLorAdResponse(data = Data(id = "bid-2", network = "dortalor", adType = "DISPLAY", price = 0.5))
        view.adListener = AdLoadListener2(AdDisplayManager(), view, response, DortaLorAdFormat.INTERSTITIAL, object : AdLoadCallback {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(dortaLorAdError: DortaLorAdError) { error = dortaLorAdError }
        })
        // The ad page answers that it has no ad to show.
        view.receiveMessage("""{"status":"no_fill","price":0.0,"adId":""}""")
        // A single idle, with no polling loop, is expected to be enough to deliver the callback
        // for this message.
        shadowOf(Looper.getMainLooper()).idle()
        // The no_fill answer is expected to surface as the code of AdErrors.viewInvalidError(),
        // not as UNKNOWN.
        assertEquals(AdErrors.viewInvalidError().code, error?.code)
    }

    @Test
    fun aVideoBidIsParsedAndItsPlayableMediaFileChosen() {
        val app = RuntimeEnvironment.getApplication()
        // The device is online: its network reaches the internet.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the active network, the one the connectivity service
        // reports as current.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val vast = """<VAST version="3.0"><Ad id="1"><InLine><Impression>http://127.0.0.1:9/imp</Impression>
            <Creatives><Creative><Linear skipoffset="00:00:05"><MediaFiles>
            <MediaFile type="image/gif" width="1080" height="1920">http://127.0.0.1:9/still.gif</MediaFile>
            <MediaFile type="video/mp4" width="640" height="360">http://127.0.0.1:9/ad.mp4</MediaFile>
            </MediaFiles><TrackingEvents><Tracking event="start">http://127.0.0.1:9/start</Tracking></TrackingEvents>
            </Linear></Creative></Creatives></InLine></Ad></VAST>"""
        val response = DortaLorAdResponse(data = Data(id = "bid-1", network = "dortalor", adType = "VIDEO", price = 0.5))
        val manager = AdDisplayManager()
        var loaded = false
        var error: DortaLorAdError? = null
        val listener = object : AdLoadCallback {
            override fun onAdLoaded() { loaded = true }
            override fun onAdFailedToLoad(dortaLorAdError: DortaLorAdError) { error = dortaLorAdError }
        }
        // loadVideoWithData gets the VAST text directly, so no bid request happens before the ad
        // is stored.
        VastPlayer(app, VastPlayerState(app, response, DortaLorAdFormat.INTERSTITIAL, manager, listener)).loadVideoWithData(vast)
        for (attempt in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded || error != null) break
            Thread.sleep(10)
        }
        assertNull(error)
        // single() also checks that the load stored exactly one ad.
        val ad = manager.loadedAds.single()
        // The gif is no video: the mp4 plays, whatever their sizes.
        assertEquals("http://127.0.0.1:9/ad.mp4", ad.vastModel?.getMediaFileUrl())
        assertEquals("00:00:05", ad.vastModel?.getSkipOffset())
        // Tracking URLs are grouped by TrackingEvent, and the start event holds the one URL given
        // in the VAST.
        assertEquals(listOf("http://127.0.0.1:9/start"), ad.vastModel?.getTrackingEvents()?.get(TrackingEvent.start))
        // The stored ad is tagged with the bid's id from the response.
        assertEquals("bid-1", ad.tag)
    }
}
