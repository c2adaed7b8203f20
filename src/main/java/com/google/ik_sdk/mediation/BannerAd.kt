package com.google.ik_sdk.mediation

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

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
}
