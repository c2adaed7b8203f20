package ads.widget.tasks

/**
 * Deferred callback that forwards a click to the WidgetAdHolder when invoked.
 */
internal class ViewClickJob(
    private val listener: WidgetAdHolder,
) {
    operator fun invoke() = listener.onAdClick()
}
