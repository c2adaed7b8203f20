/*
 * Shows a loaded ad in the view by preparing it and passing the ad to handleAdShowed, and only
 * then calls the callback's onAdShowed.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun showAdRecyclerLambda(
    adView: IKWidgetAdViewCore,
    loadedAd: IKSdkBaseLoadedAd,
    callback: AdListener2
) {
    adView.prepareAdShow()
    adView.handleAdShowed(loadedAd)
    callback.onAdShowed()
}
