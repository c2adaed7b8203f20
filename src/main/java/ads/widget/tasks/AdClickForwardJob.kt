package ads.widget.tasks

import adlistener.AdListener2
import kotlinx.coroutines.CoroutineScope

/**
 * Job that forwards a click to the listener.
 */
class AdClickForwardJob(
    val pr: AdListener2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pr.onAdClick()
    }
}
