/*
 * Selects a show handler from the ad payload's network value and passes the display request to it
 * on the router's shared scope.
 */
package com.google.ik_sdk.nativead

import ads.widget.tasks.AdObject
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

// Shows the ad through the handler of its network, or reports that no network matched
internal fun loadAndShowAdCoroutine(
  adData: AdObject,
  adUnitId: String,
  adView: IKWidgetAdViewCore,
  adLayout: IkmWidgetAdLayout,
  nativeAdView: AdEventForwarder2,
  callback: AdShowCallback2?,
  nativeAdListener: ShowAdListenerWrapper,
) {
  val data = adData.adData
  // A payload that is null or not an SDKAdPriorityDto gives a null network, which reaches the else
  // branch.
  val adNetwork = (data as? SDKAdPriorityDto)?.adNetwork
  val handler: NetworkShowHandler? = when (adNetwork) {
    AdNetwork.AD_MOB.value -> AdNetworkRouter.adMobHandler()
    AdNetwork.AD_MANAGER.value -> AdNetworkRouter.adManagerHandler()
    AdNetwork.AD_MAX.value -> AdNetworkRouter.maxHandler()
    else -> null
  }
  if (handler != null) {
    val scope = AdNetworkRouter.adHolderReleaser.scope
    // Show events from the handler reach nativeAdListener through AdShowDelegateCallback. The
    // separate callback parameter is used only for the no-handler failure.
    handler.showInAdView(scope, adUnitId, adView, adLayout, adData, nativeAdView, AdShowDelegateCallback(nativeAdListener))
  } else {
    // If callback is null, an unmatched network is dropped with no report.
    callback?.onAdShowFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
  }
}
