/*
 * Forwards a click to a WidgetAdCallback listener instead of a holder.
 */
package ads.widget.tasks

internal fun containerAdClickJob(listener: WidgetAdCallback) {
    listener.onAdClick()
}
