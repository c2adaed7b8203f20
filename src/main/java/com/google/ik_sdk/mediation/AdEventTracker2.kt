/*
 * Acts as the mediation interstitial that Google's mediation loads and later shows.
 * loadInterstitialAd reads the placement from the configuration and asks the shared holder to load
 * it, with SetupWrapper(this) carrying the outcome back. showAd then asks that same holder to show
 * into an activity. adCallback is the load callback cast to concrete types so it can be answered
 * with this object. Because holder sits in the companion object, every instance loads into and
 * shows from one queue.
 */
package com.google.ik_sdk.mediation

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.ik_sdk.aps.AdErrorReporter
import com.google.ik_sdk.interstitial.InterstitialHolder
import com.google.ik_sdk.interstitial.loadAds
import com.google.ik_sdk.interstitial.showAd
import com.google.ik_sdk.util.ActivityTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.launch

/**
 * The FairBid custom event's interstitial handed to AdMob (interstitialLoadCoroutine builds it,
 * SetupWrapper hands it on as an ad callback holder); written from its callers: the interstitial
 * loader answers Google's mediation through adCallback and keeps the show callback that its
 * success returns, which the FairBid listener and InterstitialShowCallback report to.
 */
class AdEventTracker2(
    val configuration: MediationInterstitialAdConfiguration,
    loadCallback: MediationAdLoadCallback<*, *>
) : MediationInterstitialAd {
    /**
     * The cast is unchecked and generics are erased, so it only holds because the mediation passes
     * a callback of these types; nothing verifies it when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    val adCallback = loadCallback as MediationAdLoadCallback<AdEventTracker2, MediationInterstitialAdCallback>

    /**
     * This is assigned from outside this class and stays null until then.
     */
    var callback: MediationInterstitialAdCallback? = null

    /**
     * Asks FairBid for the event's placement (its server parameter) through the shared
     * interstitial loader, which answers adCallback. Without a placement the load fails at once.
     */
    suspend fun loadInterstitialAd() {
        // A missing or blank server parameter both come back as null, so either one fails the load
        // below.
        val placementId = configuration.stateForConfiguration()
        if (placementId == null) {
            // Fails through adCallback and returns before holder is touched, so no request goes
            // out.
            AdErrorReporter.reportLoadFailure(101, "Ad unit id is empty", "com.google.ads.mediation.ikm_sdk.customevent", adCallback)
            return
        }
        // The request list has a single entry, and SetupWrapper(this) is how the holder's result
        // returns to this tracker's adCallback.
        holder.loadAds(mutableListOf(IKCustomEventData(0, placementId, 15000L)), SetupWrapper(this))
    }

    override fun showAd(context: Context) {
        // A context that is not an Activity falls back to the last entry of
        // ActivityTracker.activities.
        val activity = context as? Activity ?: ActivityTracker.activities.values.lastOrNull()
        if (activity == null) {
            // With no activity, the show fails at once through the same callback type a real show
            // reports to, and holder is never asked.
            InterstitialShowCallback(this).onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // Runs on holder's scope, so showAd returns before the show happens; the qualified this
        // makes the callback wrap the tracker rather than the coroutine's scope.
        holder.scope.launch { holder.showAd(activity, InterstitialShowCallback(this@AdEventTracker2)) }
    }

    companion object {
        /** The FairBid interstitial queue shared by the event's loads and shows. */
        internal val holder = InterstitialHolder()
    }
}
