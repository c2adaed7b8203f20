/*
 * Passes the show failure to showListener, or does nothing if null.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun IKWidgetAdViewCore.notifyShowFail(error: IKAdError) {
    showListener?.onAdShowFail(error)
}
