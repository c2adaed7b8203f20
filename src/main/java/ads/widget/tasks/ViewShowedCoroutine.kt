package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * The widget is prepared and updated before the presenter is told.
 */
suspend fun ViewShowedCoroutine(
    widget: IKWidgetAdViewCore,
    adData: IKSdkBaseLoadedAd,
    presenter: WidgetAdHolder
) {
    widget.prepareAdShow()
    widget.handleAdShowed(adData)
    presenter.onAdShowed()
}
