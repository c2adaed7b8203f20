package testutil

import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.AdCacheHolder
import com.google.ik_sdk.repository.AdDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Forgets the first-ad and interstitial configs that a splash test gave the SDK (they outlive the test). */
fun forgetFirstInterstitialConfigs() {
    runBlocking { withContext(Dispatchers.IO) { AdDataRepository.getInstance()!!.dao.deleteAllSDKFirstAd() } }
    AdCacheHolder.firstAdCache = 0L to null
    AdCacheHolder.interCache = 0L to null
    AdManager.config = null
}
