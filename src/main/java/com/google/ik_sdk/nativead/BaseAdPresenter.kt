/*
 * Shows a cached native ad in a widget as the "native_full" type, keyed "native_full_" plus the
 * network name. showWithDisplayAd starts a coroutine on the Main dispatcher and asks AdLoader2 for
 * this presenter's loaded ads. It displays the first one through showLoadedAd, or reports
 * NOT_VALID_ADS_TO_SHOW to showAdListener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class BaseAdPresenter(
  adNetwork: AdNetwork,
) : NetworkShowHandler(adNetwork) {
  final override fun getAdType(): String = "native_full"
  final override fun getAdKey(): String = "native_full_" + adNetworkName()
  final override fun showWithDisplayAd(
    coroutineScope: CoroutineScope,
    screen: String,
    adView: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    adsListener: AdEventListener,
    showAdListener: AdShowCallback2,
  ) {
    AdsUtils.launchOn(coroutineScope, Dispatchers.Main) {
      // firstOrNull yields null on an empty list, so no cached ad takes the failure branch below.
      val loadedAd = AdLoader2.loadedAds(8, this@BaseAdPresenter, true).firstOrNull()
      if (loadedAd?.loadedAd != null) {
        logMessage("showAd cache1")
        showLoadedAd(loadedAd, adsListener, "", screen, adLayout, adView, showAdListener)
      } else {
        // This failure also covers a cache entry whose loadedAd field is null.
        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
      }
    }
  }
}
