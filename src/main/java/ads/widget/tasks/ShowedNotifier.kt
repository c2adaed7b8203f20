/*
 * Tells the widget's show listener the ad was shown; with no listener it does nothing.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowedNotifier(
    private val widget: IKWidgetAdViewCore
) {
    suspend operator fun invoke() {
        widget.showListener?.onAdShowed()
    }
}
