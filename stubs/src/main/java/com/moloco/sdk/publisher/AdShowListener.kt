// Stand-in for Moloco's com.moloco.sdk.publisher.AdShowListener (not served): the show calls that ads/mediation/bridge hears.
package com.moloco.sdk.publisher

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdShowFailed(molocoAdError: MolocoAdError)

    fun onAdHidden(molocoAd: MolocoAd)

    fun onAdClicked(molocoAd: MolocoAd)
}
