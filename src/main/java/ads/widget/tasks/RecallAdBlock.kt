/*
 * Runs two steps in order within the supplied scope: recallShow with the relay listener, then
 * clearing isLoading. The second step happens only when the core is an IkmWidgetAdView; other core
 * types keep their loading state.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CoroutineScope

/**
 * The recall's block on the view's UI scope (ReloadAdTask): the widget's ad is shown again for its
 * screen (recallShow), its outcome to the recall listener; then the view's reload has run, so a
 * later reload may start.
 */
internal class RecallAdBlock(
    private val core: IKWidgetAdViewCore,
    private val listener: WidgetAdListenerRelay,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.recallShow(listener)
        (core as? IkmWidgetAdView)?.isLoading = false
    }
}
