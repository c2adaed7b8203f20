/*
 * Suspending show sequence that prepares the widget, records the ad on it, and only then calls the
 * WidgetAdHolder presenter's onAdShowed.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun NativeShowedCoroutine(
    widget: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    presenter: WidgetAdHolder
) {
    widget.prepareAdShow()
    widget.handleAdShowed(adData)
    presenter.onAdShowed()
}
