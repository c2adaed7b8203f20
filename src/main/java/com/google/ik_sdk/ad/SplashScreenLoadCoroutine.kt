/*
 * Decides whether consent must be asked before the splash ad loads, and loads it through
 * loadSplashScreenAdCore on every path. Consent applies when a stored flag forces it or the
 * country code is in the listed region, and a connection is available. With no saved status the
 * form is requested and the call suspends until a listener or the 7-second timer answers.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.prefs.ReadBoolean
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.NonEmptyStringFilter
import app.ads.AdAnalytics
import app.ads.ConsentDismissedListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dortalor.android.sdk.utils.IKUtils
import com.google.ik_sdk.callback.AdLoadListener

internal suspend fun CoroutineScope.splashScreenLoadCoroutine(
    context: Context,
    splashAdRequest: AdLoadListener,
    activity: Activity?,
    forceActivity: Activity?
) {
    // Runs activityInit in a child coroutine, so the consent checks below do not wait for it;
    // skipped when forceActivity is null.
    launch {
        forceActivity?.let { activityInit(it) }
    }

    val statusCMP = withContext(Dispatchers.IO) {
        ReadBoolean("key_cmp_status", false)
    }

    val cmpConfigRequest = withContext(Dispatchers.IO) {
        ReadBoolean("cmp_config_request_enable", false)
    }

    // True when the config flag forces consent, otherwise only when the country code is in the
    // list: e.g. "fr" gives true, "us" false.
    val networkCode = if (cmpConfigRequest) {
        true
    } else {
        val countryCode = AdDataRepository.getCountryCode(context)
        // Any exception in the lookup gives null, which counts as false, so the ad then loads
        // without consent.
        runCatching {
            // EEA, UK and Switzerland country codes
            "at,be,bg,hr,cy,cz,dk,ee,fi,fr,de,gr,hu,is,ie,it,lv,li,lt,lu,mt,nl,no,pl,pt,ro,sk,si,es,se,gb,uk,ch".trim()
                .splitToSequence(",")
                .filter(NonEmptyStringFilter)
                .toList()
                .contains(countryCode)
        }.getOrNull() == true
    }

    AdAnalytics.logAndRunTask("loadSplashScreenAd", LogCmpStartWithFlags(networkCode, statusCMP))

    if (!networkCode) {
        AdAnalytics.instance.showLogD("loadSplashScreenAd", LogCmpNotNeedRequest)
        AdAnalytics.instance.loadSplashScreenAdCore(splashAdRequest)
    } else {
        val internetStatus = withContext(Dispatchers.IO) {
            IKUtils.isConnectionAvailable()
        }

        if (!internetStatus) {
            AdAnalytics.logAndRunTask("loadSplashScreenAd", LogCmpNoInternet)
            AdAnalytics.instance.loadSplashScreenAdCore(splashAdRequest)
        } else if (!statusCMP) {
            // Ask for consent and wait for the answer before loading the ad
            AdAnalytics.instance.showLogD("requestCMPForm", CmpStartRequestLog)
            val parameters = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()
            val consentResult = CompletableDeferred<Boolean>()
            // Shared with the listeners and the timer; whoever answers first invokes it and sets
            // it to null.
            val callback = Ref.ObjectRef<((Boolean) -> Unit)?>()
            val forwarder: (Boolean) -> Unit = ConsentResultForwarder(consentResult)
            callback.element = forwarder
            // Set by either listener once the request ends; the timer reads it to decide whether
            // to answer false.
            val isFormHandled = Ref.BooleanRef()
            if (activity != null) {
                AdTracker.trackEvent("cmp_track", "action" to "check")
                val consentInformation =
                    UserMessagingPlatform.getConsentInformation(activity.applicationContext)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    {
                        // This completion fires only once the form is dismissed or not needed, so
                        // a form still open at 7 seconds is answered false by the timer.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                            isFormHandled.element = true
                            ConsentDismissedListener(consentInformation, callback).onConsentFormDismissed(formError)
                        }
                    },
                    {
                        // Request failure answers false and clears the callback so the timer
                        // cannot answer again.
                        isFormHandled.element = true
                        callback.element?.invoke(false)
                        callback.element = null
                    }
                )
                AdsUtils.launchBlock(AdAnalytics.instance.scope) {
                    cmpFormRequestCoroutine(isFormHandled, callback)
                }
                // Suspends until the deferred holds an answer from a listener or the timer.
                consentResult.await()
            } else {
                // Without an activity there is no form, so the wait is completed with false and
                // await returns at once.
                forwarder(false)
                callback.element = null
                consentResult.await()
            }
            AdAnalytics.instance.loadSplashScreenAdCore(splashAdRequest)
        } else {
            // A status was saved earlier, so the ad loads without waiting and the recheck below
            // runs alongside.
            AdAnalytics.instance.loadSplashScreenAdCore(splashAdRequest)
            // Consent was already given earlier: refresh the stored status
            val parameters = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build()
            AdAnalytics.logAndRunTask("loadSplashScreenAd", CmpRecheckStartMessage)
            if (activity != null) {
                val consentInformation =
                    UserMessagingPlatform.getConsentInformation(activity.applicationContext)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    {
                        AdAnalytics.logAndRunTask("loadSplashScreenAd", CmpRecheckUpdateLog)
                        AdsUtils.launchBlock(this@splashScreenLoadCoroutine) {
                            cmpStatusSaveCoroutine(consentInformation)
                        }
                    },
                    {
                        // On failure only a log is written; the saved status stays as it was.
                        AdAnalytics.logAndRunTask("loadSplashScreenAd", CmpRecheckFailMessage)
                    }
                )
            }
        }
    }
}
