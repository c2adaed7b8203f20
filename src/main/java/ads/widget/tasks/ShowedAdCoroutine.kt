/*
 * Runs the shown-ad steps in order: prepares the widget, hands it the loaded ad, then tells the
 * callback the ad appeared.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowedAdCoroutine(
    private val widget: IKWidgetAdViewCore,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val listener: WidgetAdCallback
) {
    suspend operator fun invoke() {
        widget.prepareAdShow()
        widget.handleAdShowed(loadedAd)
        listener.onAdShowed()
    }
}
