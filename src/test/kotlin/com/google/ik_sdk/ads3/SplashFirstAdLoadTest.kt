/*
 * Shadows AdMob's InterstitialAd.load so that the splash's first interstitial is filled with a
 * ReadyInterstitial supplied by the test. It then builds StartingActivity and moves the main clock
 * forward 200 ms at a time until the ad reports the activity it was shown on. The assertions check
 * that the first-ad flag is set, that the splash activity showed the ad, and that it appeared
 * within 30 s of simulated time. instrumentedPackages lets Robolectric apply the shadow to the
 * interstitial package's class.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.ik_sdk.load.AdManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testutil.AppTestRunner
import testutil.ReadyInterstitial
import testutil.forgetSplashFirstInterstitial
import testutil.givenSplashFirstInterstitial

/** The splash's first interstitial loaded by the splash's own load (its network fills it here). */
@RunWith(AppTestRunner::class)
@Config(shadows = [SplashFirstAdLoadTest.FillingNetwork::class], instrumentedPackages = ["com.google.android.gms.ads.interstitial"])
class SplashFirstAdLoadTest {
    /** AdMob's interstitial load, answered with the ad that the test hands in. */
    @Implements(InterstitialAd::class)
    class FillingNetwork {
        companion object {
            /**
             * Must be set before the splash loads; the shadowed load hands this object back.
             */
            var ad: InterstitialAd? = null

            @JvmStatic
            @Implementation
            fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
                // A null ad throws here instead of filling the load.
                val filled = ad!!
                // The answer is posted instead of called directly, so it arrives on a later
                // main-looper turn, as a network reply would.
                Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(filled) }
            }
        }
    }

    @Test
    fun aFirstInterstitialThatLoadsShowsOnTheNextTickBeforeTheTimerEnds() {
        // The first ad is an interstitial with a 60 s timer (a tick every 12 s).
        givenSplashFirstInterstitial(60000L)
        val interstitial = ReadyInterstitial("start_unit", held = true)
        FillingNetwork.ad = interstitial

        // setup() starts the splash, whose load reaches the shadowed load above.
        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        var waited = Duration.ZERO
        waitForMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // waited counts only simulated time; each step adds the 200 ms the looper was moved
            // forward.
            waited += Duration.ofMillis(200)
            interstitial.shownOn != null
        }
        // The load's answer set the first-ad flag, and a tick showed the ad long before the timer's end.
        assertTrue(AdManager.instance.isFirstAd)
        assertSame(start, interstitial.shownOn)
        // With 12 s ticks, a show on one of the first two ticks lands at 12 s or 24 s, under this
        // 30 s bound and well before the 60 s timer ends.
        assertTrue("shown after $waited", waited < Duration.ofSeconds(30))
        interstitial.close()
    }

    /**
     * Clears the splash interstitial config that givenSplashFirstInterstitial set.
     */
    @After
    fun forgetTheConfigs() = forgetSplashFirstInterstitial()
}
