/*
 * Runs the same prepare-then-handle steps as adShownJob, but reports the shown ad to a
 * WidgetAdCallback listener.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun widgetShowedJob(
    adView: IKWidgetAdViewCore,
    adShow: IKSdkBaseLoadedAd,
    listener: WidgetAdCallback
) {
    adView.prepareAdShow()
    adView.handleAdShowed(adShow)
    listener.onAdShowed()
}
