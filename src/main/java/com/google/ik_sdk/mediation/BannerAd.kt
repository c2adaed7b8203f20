package com.google.ik_sdk.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.banner.BannerOptions
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.ik_sdk.aps.AdErrorReporter
import com.google.ik_sdk.util.ActivityTracker

class BannerAd(
    val configuration: MediationBannerAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) : MediationBannerAd {

    @JvmField
    var view: ViewGroup? = null

    /**
     * While no banner view is set, a new empty View on the configuration's context is returned, so
     * callers never get null.
     */
    override fun getView(): View {
        return view ?: View(configuration.context)
    }

    /**
     * Set from onSuccess in the listener. It stays null until a load succeeds.
     */
    var adCallback: MediationBannerAdCallback? = null
    var placementId = ""
    var isLoading = false

    /**
     * Asks FairBid for the banner of the event's placement (its server parameter), placed in a
     * container that becomes the view AdMob shows; BannerAdListener hands the outcome to AdMob.
     * Without a placement or an activity the load fails at once.
     */
    fun loadBannerAd() {
        placementId = configuration.stateForConfiguration() ?: ""
        val activity = configuration.context as? Activity ?: ActivityTracker.activities.values.lastOrNull()
        if (placementId.isBlank() || activity == null) {
            AdErrorReporter.reportLoadFailure(101, "Ad unit id is empty", "com.google.ads.mediation.ikm_sdk.customevent", loadCallback)
            return
        }
        isLoading = true
        val container = FrameLayout(configuration.context)
        view = container
        Banner.setBannerListener(BannerAdListener(this))
        Banner.show(placementId, BannerOptions().placeInContainer(container), activity)
    }
}
