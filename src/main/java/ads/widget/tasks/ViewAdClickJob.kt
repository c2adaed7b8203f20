package ads.widget.tasks

/**
 * Forwards the click to the presenter with no tracking of its own.
 */
suspend fun ViewAdClickJob(presenter: WidgetAdHolder) = presenter.onAdClick()
