package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdEventListener
import kotlinx.coroutines.CoroutineScope

/**
 * Job that forwards a click to the widget event listener.
 */
class AdClickNotifyJob(
    val listener: WidgetAdEventListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
