/*
 * Runs the shown-ad sequence: prepare the view, hand it the loaded ad, then notify the holder.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun adShownJob(
    adView: IKWidgetAdViewCore,
    adShow: IKSdkBaseLoadedAd,
    holder: WidgetAdHolder
) {
    adView.prepareAdShow()
    adView.handleAdShowed(adShow)
    holder.onAdShowed()
}
