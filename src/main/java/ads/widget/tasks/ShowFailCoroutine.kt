/*
 * Passes a show error to the widget's show listener; with no listener set it does nothing.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowFailCoroutine(
    private val widget: IKWidgetAdViewCore,
    private val error: IKAdError
) {
    suspend operator fun invoke() {
        widget.showListener?.onAdShowFail(error)
    }
}
