package com.example.pedometer.adsByIkem

import android.os.Looper
import android.view.View
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.example.pedometer.ui.fragments.waitForMain
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The SDK's ads on the app's own screens: each ad that cannot load or show lets the screen go on. */
@RunWith(testutil.AppTestRunner::class)
class ScreenAdsTest {
    /** The databases are app-wide singletons: the test starts and ends on fresh ones. */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun homesNativeAdsTheCardsInterstitialAndTodaysBannerGiveWayWhenTheSdkHasNoAd() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // Home's cards take clicks a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The home tab's two native ads (IkmWidgetAdLayout designs in IkmWidgetAdView): the
        // SDK's load fails for want of its hidden config, and each ad and its frame hide.
        val home = (activity.currentScreen() as HomeFragment).requireView()
        val nativeViews = listOf(R.id.ads_view, R.id.frame_layout, R.id.ads_view2, R.id.frame_layout2)
            .map { home.requireViewById<View>(it) }
        waitForMain { nativeViews.all { it.visibility == View.GONE } }

        // The distance card asks for the interstitial of its screen key first: the SDK refuses
        // it, the dismissal opens today's activity, which shows its banner (IkmWidgetAdView with
        // a screen key) the same way as the native ads.
        activity.requireViewById<View>(R.id.distance_card).performClick()
        waitForMain { activity.currentScreen() is TodayActivityFragment }
        val banner = activity.currentScreen().requireView().requireViewById<View>(R.id.adsView)
        waitForMain { banner.visibility == View.GONE }
        controller.pause().stop().destroy()
    }
}
