/*
 * Deferred callback that empties the widget's content layout and does nothing when that layout is
 * null.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class ClearWidgetViewsJob(
    private val widget: IKWidgetAdViewCore,
) {
    operator fun invoke() {
        widget.contentLayout?.removeAllViews()
    }
}
