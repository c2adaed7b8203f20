package com.dortalor.sdk.ads

import android.app.Activity
import android.os.Looper
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-house network's show: a loaded VAST video ad opens in DortaLorAdActivity from the ad's show call and closes back to the app. */
@RunWith(RobolectricTestRunner::class)
class DortaLorShowTest {

    @Test
    fun aLoadedVideoAdShowsInTheAdActivityAndItsCloseReachesTheCallback() {
        val app = RuntimeEnvironment.getApplication()
        // No media server answers here: the player fails (or times out) and offers the close button.
        val vast = VastModel.parse("""<VAST version="3.0"><Ad id="1"><InLine><Impression>http://localhost:9/imp</Impression>
            <Creatives><Creative><Linear skipoffset="00:00:05"><MediaFiles>
            <MediaFile type="video/mp4" width="640" height="360">file:///nonexistent/ad.mp4</MediaFile>
            </MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>""")
        val ad = DortaLorInterstitialAd()
        ad.adUnitId = "dortalor-unit"
        // What the load's success callback does with the manager's ready ad.
        InterstitialLoadCallbackAdapter(object : DortaLorAdInterstitialLoadCallback {
            override fun onAdLoaded(ad: DortaLorInterstitialAd) {}
            override fun onAdFailedToLoad(error: DortaLorAdError) {}
        }, ad).onAdReady(
            FullScreenAd(null, DortaLorAdType.VIDEO.value, vast, "dortalor", DortaLorAdFormat.INTERSTITIAL.value, 0.5, System.currentTimeMillis())
        )
        val events = mutableListOf<String>()
        ad.fullScreenAdCallback = object : DortaLorAdFullScreenCallback {
            override fun onAdShowed() { events += "showed" }
            override fun onAdFailedToShow(error: DortaLorAdError?) { events += "failed ${error?.code}" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdDismissed() { events += "dismissed" }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ad.show(host)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DortaLorAdActivity::class.java.name, intent.component?.className)
        // The manifest declares the ad activity, so the system can start it.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val adActivity = Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
        assertEquals(listOf("showed"), events)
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

        assertEquals(listOf("showed", "dismissed"), events)
        assertTrue(adActivity.isFinishing)
        assertFalse(ad.isAdReady)
    }
}
