package ads.widget.tasks

/**
 * Forwards the click to the holder with no tracking of its own.
 */
suspend fun BannerClickCoroutine(listener: WidgetAdHolder) = listener.onAdClick()
