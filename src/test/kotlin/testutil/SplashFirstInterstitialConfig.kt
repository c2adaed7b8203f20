/*
 * Sets up and tears down the splash's first-ad path across the app's process-wide state: a
 * first-ad row in the repository's database, timestamped entries in AdCacheHolder, and AdManager's
 * loaded interstitials. Call givenSplashFirstInterstitial before the code under test starts and
 * forgetSplashFirstInterstitial after it, since none of this is reset between tests.
 */
package testutil

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.example.pedometer.ui.fragments.goOnline
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * An online device, and the splash's first ad as an interstitial with the given timer; the "start" label's AdMob unit
 * "start_unit" and the "start" screen's show setting, in the config store's memory cache (its rows
 * pass the hidden cipher).
 */
fun givenSplashFirstInterstitial(timeOut: Long) {
    goOnline()
    // Blocks until the insert has finished on the IO dispatcher, so the row exists before the test
    // goes on. getInstance()!! throws if the repository has not been created yet.
    runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = false, timeOut = timeOut)) } }
    // Each cache is a (time, value) pair: here a current time, against the 0L to null that
    // forgetSplashFirstInterstitial writes.
    AdCacheHolder.interCache = System.currentTimeMillis() to IKSdkInterDto(1).apply {
        adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("start_unit", 1)), enable = true, label = "start"))
    }
    AdCacheHolder.bannerCache = System.currentTimeMillis() to IKSdkProdInterDto(data = listOf(IKSdkProdInterDetailDto("start", true)))
}

/** Forgets what [givenSplashFirstInterstitial] set and the interstitials loaded since: the store and the managers outlive a test. */
fun forgetSplashFirstInterstitial() {
    runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.deleteAllSDKFirstAd() } }
    // firstAdCache is cleared along with the row, though givenSplashFirstInterstitial wrote only
    // the row.
    AdCacheHolder.firstAdCache = 0L to null
    AdCacheHolder.interCache = 0L to null
    AdCacheHolder.bannerCache = 0L to null
    AdManager.config = null
    // Drops the interstitials loaded during this test, so a later test starts with none ready.
    AdManager.adMobLoader().loadedAds.clear()
    AdManager.instance.isFirstAd = false
}
