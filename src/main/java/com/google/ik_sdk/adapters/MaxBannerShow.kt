/*
 * Declares what MAX banner loaders must offer the show jobs. It also supplies a listener base that
 * turns MAX's view events other than load, load failure and click into no-ops, so each loader
 * overrides only those three.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * A MAX banner loader whose pooled MaxAdView the show jobs put in a widget: the banner controller's
 * MAX slot (MaxWidgetAdapter) and MAX's inline banner (AdPayload).
 */
interface MaxBannerShow {
    suspend fun takeLoadedAd(expireHours: Int): IKSdkBaseLoadedAd?

    fun logMessage(message: String)

    fun adNetworkName(): String

    /**
     * Implementations report the result through showAdListener. MaxWidgetAdapter, for one, calls
     * onAdShowFail when the loaded ad holds no MaxAdView.
     */
    fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd, adsListener: AdEventListener, scriptName: String, screen: String,
        adView: IKWidgetAdViewCore, showAdListener: AdShowCallback2
    )
}

/** MAX's banner view listener without the events the MAX banner loaders ignore. */
abstract class MaxBannerViewListener : MaxAdViewAdListener {
    override fun onAdDisplayed(maxAd: MaxAd) = Unit

    override fun onAdHidden(maxAd: MaxAd) = Unit

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = Unit

    override fun onAdExpanded(maxAd: MaxAd) = Unit

    override fun onAdCollapsed(maxAd: MaxAd) = Unit
}
