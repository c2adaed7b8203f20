/*
 * Shows a loaded ad: the view is prepared and given the ad, and only after that is the listener
 * told it was shown.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun showAdLambda(
    adView: IKWidgetAdViewCore,
    loadedAd: IKSdkBaseLoadedAd,
    listener: WidgetAdHolder
) {
    adView.prepareAdShow()
    adView.handleAdShowed(loadedAd)
    listener.onAdShowed()
}
