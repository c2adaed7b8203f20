/*
 * Handles the consent form closing. When consent information allows ad requests, it tracks a
 * "confirmed" cmp_track event and reports true; otherwise it tracks "confirm_fail" and reports
 * false. Only the allowed path starts Mobile Ads initialisation in the shared AdAnalytics scope.
 */
package app.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.ik_sdk.ad.LogCmpCanLoadAd
import com.google.ik_sdk.ad.LogCmpFormDisabled
import com.google.ik_sdk.ad.LogCmpInitStart
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils
import kotlin.jvm.internal.Ref

class ConsentDismissedListener(
    val consentInfo: ConsentInformation,
    val callbackFunction: Ref.ObjectRef<((Boolean) -> Unit)?>
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // The decision reads the current consent state, and formError is not consulted.
        if (consentInfo.canRequestAds()) {
            AdAnalytics.logAndRunTask("requestCMPForm", LogCmpCanLoadAd)
            AdTracker.trackEvent("cmp_track", Pair("action", "confirmed"))
            callbackFunction.element?.invoke(true)
            // Clearing the shared holder means a later dismissal cannot answer the same caller
            // twice.
            callbackFunction.element = null

            AdAnalytics.logAndRunTask("initializeMobileAdsSdk", LogCmpInitStart)
            // Initialisation is launched after the callback, so the caller learns the result
            // without waiting for it.
            AdsUtils.launchBlock(AdAnalytics.instance.scope) {
                MobileAdsInitializer()
            }

        } else {
            AdAnalytics.logAndRunTask("requestCMPForm", LogCmpFormDisabled)
            AdTracker.trackEvent("cmp_track", Pair("action", "confirm_fail"))
            callbackFunction.element?.invoke(false)
            callbackFunction.element = null
        }
    }
}
