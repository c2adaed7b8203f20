/*
 * Suspending show sequence for a relay listener: it prepares the widget, records the loaded ad on
 * it, then calls the listener's onAdShowed.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun WidgetShowedCoroutine(
    widget: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    listener: WidgetAdListenerRelay
) {
    widget.prepareAdShow()
    widget.handleAdShowed(adData)
    // The relay hears of the show only after the widget has handled the ad.
    listener.onAdShowed()
}
