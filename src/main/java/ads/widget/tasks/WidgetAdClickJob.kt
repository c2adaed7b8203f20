/*
 * Deferred callback that forwards a click to the WidgetAdCallback listener.
 */
package ads.widget.tasks

internal class WidgetAdClickJob(
    private val listener: WidgetAdCallback,
) {
    operator fun invoke() = listener.onAdClick()
}
