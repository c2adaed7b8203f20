package com.dortalor.sdk.ads

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.media3.common.Player
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.adloader.InterstitialController
import com.google.ik_sdk.adloader.NativeAdController
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.loader.AdLoader2
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The in-house network's show: a VAST video ad loaded through the SDK's IK loader is shown by the
 * loader's show call in DortaLorAdActivity and closes back to the show's listener; an open ad
 * shows there too.
 */
@RunWith(RobolectricTestRunner::class)
class DortaLorShowTest {
    @After
    fun forgetTheReadyAds() {
        AdManagerHolder.getManager().loadedAds.clear()
    }

    /** Puts a VAST video ad of format in the network's manager, as a bid's answer leaves it (the real request stops at the hidden encoding). */
    private fun readyVideoAd(format: DortaLorAdFormat) {
        // No media server answers here: the player fails (or times out) and offers the close button.
        val vast = VastModel.parse("""<VAST version="3.0"><Ad id="1"><InLine><Impression>http://localhost:9/imp</Impression>
            <Creatives><Creative><Linear skipoffset="00:00:05"><MediaFiles>
            <MediaFile type="video/mp4" width="640" height="360">file:///nonexistent/ad.mp4</MediaFile>
            </MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>""")
        AdManagerHolder.getManager().loadedAds +=
            FullScreenAd(null, DortaLorAdType.VIDEO.value, vast, "dortalor", format.value, 0.5, System.currentTimeMillis())
    }

    /** Loads the IK loader's unit, which the manager's ready ad answers. */
    private fun load(loader: AdLoader2, host: ComponentActivity) {
        var loaded = false
        loader.loadAd(CoroutineScope(Dispatchers.Main), host,
            IKAdapterDto(AdNetwork.AD_IK.value, 1, adData = listOf(IKAdUnitDto("ik_unit", 1)), enable = true),
            object : AdLoadListener {
                override fun onAdLoaded() { loaded = true }
                override fun onAdLoadFail(error: IKAdError) {}
            })
        waitForMain { loaded }
    }

    /** Hears a show's events under FullScreenAdCallback's names: shown -> onNetworkShowed, closed -> onNetworkShow. */
    private class Heard : AdEventListener() {
        val events = mutableListOf<String>()
        override fun onNetworkDismiss(message: String, message2: String, message3: String, message4: String) { events += "impression" }
        override fun onNetworkError(message: String, message2: String, message3: String, error: IKAdError) { events += "error ${error.code}" }
        override fun onNetworkEvent(message: String, message2: String, message3: String, message4: String) { events += "clicked" }
        override fun onNetworkShowed(message: String, message2: String, message3: String, state: Int, message4: String) { events += "shown" }
        override fun onNetworkShow(message: String, message2: String, message3: String, message4: String) { events += "closed" }
    }

    @Test
    fun aLoadedVideoAdShowsFromTheIkShowInTheAdActivityAndItsCloseReachesTheShowsListener() {
        val app = RuntimeEnvironment.getApplication()
        readyVideoAd(DortaLorAdFormat.INTERSTITIAL)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = InterstitialController()
        load(controller, host)
        val heard = Heard()
        val events = heard.events

        controller.show(CoroutineScope(Dispatchers.Main), host, "screen", "script", heard)

        waitForMain { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DortaLorAdActivity::class.java.name, intent.component?.className)
        // The manifest declares the ad activity, so the system can start it.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val adActivity = Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
        assertEquals(listOf("shown"), events)
        val video = adActivity.supportFragmentManager.findFragmentByTag(FullScreenAdFragment::class.java.name) as FullScreenAdFragment

        val close = video.binding.interIKAdCloseContainer
        val looper = shadowOf(Looper.getMainLooper())
        for (step in 0 until 400) {
            looper.idle()
            if (close.isShown && close.hasOnClickListeners()) break
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        close.performClick()
        looper.idle()

        assertEquals(listOf("shown", "closed"), events)
        assertTrue(adActivity.isFinishing)
        // The shown ad is used up, in the loader's pool and in the network's manager.
        assertTrue(controller.loadedAds.isEmpty())
        assertTrue(AdManagerHolder.getManager().loadedAds.isEmpty())
    }

    @Test
    fun aVideoThatGetsReadySendsItsStartTrackerOnce() {
        val vast = VastModel.parse("""<VAST version="3.0"><Ad id="1"><InLine><Impression>http://localhost:9/imp</Impression>
            <Creatives><Creative><Linear><MediaFiles>
            <MediaFile type="video/mp4" width="640" height="360">file:///nonexistent/ad.mp4</MediaFile>
            </MediaFiles><TrackingEvents><Tracking event="start">http://localhost:9/start</Tracking></TrackingEvents>
            </Linear></Creative></Creatives></InLine></Ad></VAST>""")
        val ad = FullScreenAd(null, DortaLorAdType.VIDEO.value, vast, "dortalor", DortaLorAdFormat.INTERSTITIAL.value, 0.5, System.currentTimeMillis())
        val intent = Intent(RuntimeEnvironment.getApplication(), DortaLorAdActivity::class.java)
            .putExtras(Bundle().apply { putBinder("full_screen_ads", DataBinder(ad)) })
        val adActivity = Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
        val video = adActivity.supportFragmentManager.findFragmentByTag(FullScreenAdFragment::class.java.name) as FullScreenAdFragment
        ShadowLog.clear()

        VastPlayerListener(video).onPlayerStateChanged(true, Player.STATE_READY)

        // Each tracker the player fires is logged as it is sent.
        val starts = ShadowLog.getLogsForTag("dortalor_ad_log").count { it.msg.endsWith("firing url:http://localhost:9/start") }
        assertEquals(1, starts)
    }

    @Test
    fun aLoadedOpenAdShowsFromTheIkShowInTheAdActivity() {
        readyVideoAd(DortaLorAdFormat.OPEN)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NativeAdController()
        load(controller, host)
        val heard = Heard()

        controller.show(CoroutineScope(Dispatchers.Main), host, "start", heard)

        // The open ad keeps the unit it loaded, so the show's blank-unit check lets it through.
        waitForMain { shadowOf(host).peekNextStartedActivity() != null || heard.events.isNotEmpty() }
        assertEquals(emptyList<String>(), heard.events)
        assertEquals(DortaLorAdActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
