package com.example.pedometer.ui.activities

import android.os.Looper
import testutil.ReadyInterstitial
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.example.pedometer.ui.fragments.goOnline
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import testutil.forgetFirstInterstitialConfigs

/** The splash's first ad as the launcher runs it, given a first-ad config (in the running app it is behind the hidden decoder). */
@RunWith(AppTestRunner::class)
class SplashFirstInterstitialTest {
    @After
    fun forgetTheConfigs() {
        forgetFirstInterstitialConfigs()
        AdCacheHolder.bannerCache = 0L to null
        AdManager.adMobLoader().loadedAds.clear()
    }

    @Test
    fun theSplashsFirstInterstitialShowsAndItsCloseOpensTheNextScreen() {
        goOnline()
        // The first ad is an interstitial; the "start" label's AdMob unit and the "start" screen's
        // show setting, in the config store's memory cache (its rows pass the hidden cipher).
        runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = false, timeOut = 3000L)) } }
        AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("start_unit", 1)), enable = true, label = "start"))
        }
        AdCacheHolder.bannerCache = System.currentTimeMillis() to IKSdkProdInterDto(data = listOf(IKSdkProdInterDetailDto("start", true)))
        val interstitial = ReadyInterstitial("start_unit", held = true)
        runBlocking { AdManager.adMobLoader().cacheAd(IKSdkBaseLoadedAd("start_unit", interstitial, 1, 1)) }

        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        val nav = (start.supportFragmentManager.findFragmentById(R.id.startingNavHost) as NavHostFragment).navController
        waitForMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            interstitial.shownOn != null
        }
        assertSame(start, interstitial.shownOn)
        // While the ad is on screen the splash waits, past its own 15 s progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        interstitial.close()
        waitForMain { nav.currentDestination?.id == R.id.languageFragment }
    }
}
