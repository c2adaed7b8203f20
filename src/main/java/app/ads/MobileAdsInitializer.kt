package app.ads

import com.google.android.gms.ads.MobileAds
import com.google.ik_sdk.ad.LogCmpRequestTrue
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.prefs.ReadBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Setup Mobile Ads SDK:
 * - Initialize Mobile Ads
 */
suspend fun MobileAdsInitializer() {
    // Check CMP Status
    val isCMPStatus = withContext(Dispatchers.IO) {
        // The pref is read on IO, and a missing key reads as false.
        ReadBoolean("key_cmp_status", false)
    }

    // Once the flag is stored true, later calls return here without initializing.
    if (isCMPStatus) {
        AdAnalytics.logAndRunTask("initializeMobileAdsSdk", LogCmpRequestTrue)
        return
    } else {
        AsyncPrefs.putBoolean("key_cmp_status", true)
    }

    // Without an application context the SDK is not initialized.
    val context =
        AppContextHolder.lock.applicationContextOrNull() ?: return

    // Initialize the Google Mobile Ads SDK.
    MobileAds.initialize(context)
}
