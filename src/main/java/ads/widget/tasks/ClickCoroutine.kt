/*
 * Forwards an ad click to the widget callback when invoked.
 */
package ads.widget.tasks

class ClickCoroutine(
    private val listener: WidgetAdCallback
) {
    suspend operator fun invoke() {
        listener.onAdClick()
    }
}
