/*
 * Suspending show sequence for any AdListener2: it prepares the widget, records the loaded ad, and
 * only then calls the presenter's onAdShowed.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun ViewShowedCoroutine(
    widget: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    presenter: AdListener2
) {
    widget.prepareAdShow()
    widget.handleAdShowed(adData)
    presenter.onAdShowed()
}
