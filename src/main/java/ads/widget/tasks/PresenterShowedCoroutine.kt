/*
 * Suspending show sequence for a WidgetAdCallback: it prepares the widget, records the ad on it,
 * then calls the callback's onAdShowed.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun PresenterShowedCoroutine(
    widget: IKWidgetAdViewCore, adData: IKSdkBaseLoadedAd, listener: WidgetAdCallback
) {
    widget.prepareAdShow()
    widget.handleAdShowed(adData)
    listener.onAdShowed()
}
