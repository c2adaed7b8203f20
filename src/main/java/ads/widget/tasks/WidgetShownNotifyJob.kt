/*
 * Deferred callback that prepares the widget, passes it the loaded ad, and then notifies the
 * WidgetAdCallback listener through onAdShowed.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class WidgetShownNotifyJob(
    private val widget: IKWidgetAdViewCore,
    private val ad: IKSdkBaseLoadedAd,
    private val listener: WidgetAdCallback,
) {
    operator fun invoke() {
        widget.prepareAdShow()
        widget.handleAdShowed(ad)
        listener.onAdShowed()
    }
}
