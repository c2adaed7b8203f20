package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a loaded native ad in the view, in place of its loading layout.
 */
class LoadNativeAdCoroutine(
    private val view: IkmWidgetAdView,
    private val screen: String,
    private val ad: AdObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IKWidgetAdViewCore.log("showWithDisplayAdView") { "screen = $screen show ${ad.adUnit}" }
        view.showNativeAd()
    }
}
