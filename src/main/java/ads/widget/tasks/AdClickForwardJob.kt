package ads.widget.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Job that forwards a click to ReloadTodayDataAction.
 */
class AdClickForwardJob(
    val pr: ReloadTodayDataAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pr.onAdClick()
    }
}
