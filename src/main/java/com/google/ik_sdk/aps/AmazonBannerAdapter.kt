/*
 * Holds an APS banner for AdMob: the configuration, the load callback recast without nullable type
 * arguments, the APS loader once one is created, and the rendered view. BannerSizeListener sets
 * the view before calling onSuccess.
 */
package com.google.ik_sdk.aps

import android.view.View
import apsads.ApsBannerLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.ik_sdk.util.AdLogger

/**
 * The APS banner handed to AdMob (the banner counterpart of InterstitialAdWrapper); written from
 * its callers: keeps the configuration and the load callback that LoadBannerAd reports to, and
 * the APS renderer, once made; view is the rendered banner.
 */
class AmazonBannerAdapter(
    val mediationAdConfiguration: MediationBannerAdConfiguration,
    callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>,
) : MediationBannerAd {
    /**
     * The cast only removes nullability from the type arguments. Generics are erased at runtime,
     * so the cast itself cannot fail.
     */
    @Suppress("UNCHECKED_CAST")
    val listener = callback as MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>

    var bannerLoader: ApsBannerLoader? = null
    var bannerView: View? = null

    /**
     * Before any render, AdMob gets an empty View built on the configuration's context instead of
     * null.
     */
    override fun getView(): View = bannerView ?: View(mediationAdConfiguration.context)

    companion object {
        /** The request ids already loaded once: a later load of one is an auto-refresh. */
        val autoRefreshRequestIds: MutableSet<String?> = mutableSetOf()

        fun log(message: String) {
            AdLogger.log("APSBannerCustomEvent", MessageSupplier(message))
        }
    }
}
