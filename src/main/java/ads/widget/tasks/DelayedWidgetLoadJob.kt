/*
 * Suspending deferred callback that passes the widget and its delay in milliseconds to
 * IKWidgetAdViewCore.loadAfterDelay when invoked.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class DelayedWidgetLoadJob(
    private val widget: IKWidgetAdViewCore,
    private val delayMillis: Long,
) {
    suspend operator fun invoke() = IKWidgetAdViewCore.loadAfterDelay(widget, delayMillis)
}
