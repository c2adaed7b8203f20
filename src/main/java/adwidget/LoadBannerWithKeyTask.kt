/*
 * Starts the view's load for the given screen. The optional listener is wrapped in a
 * WidgetAdDelegate that also holds the view and the screen, and a null listener is still wrapped
 * rather than skipped.
 */
package adwidget

import adlistener.AdListener2
import app.ads2.WidgetAdDelegate
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the banner of a screen key into the view, run in the view's UI scope.
 */
class LoadBannerWithKeyTask(
    private val view: IkmWidgetAdView,
    private val screen: String,
    private val listener: AdListener2?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.loadAd(screen, WidgetAdDelegate(view, screen, listener))
    }
}
