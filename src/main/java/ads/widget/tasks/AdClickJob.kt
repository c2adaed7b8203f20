/*
 * Hands a click straight to the holder's onAdClick and does nothing else.
 */
package ads.widget.tasks

internal fun adClickJob(holder: WidgetAdHolder) {
    holder.onAdClick()
}
