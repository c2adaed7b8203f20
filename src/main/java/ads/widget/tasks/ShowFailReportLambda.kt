/*
 * Forwards a show failure to the view's showListener; nothing happens when that listener is null.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal fun showFailReportLambda(adView: IKWidgetAdViewCore, error: IKAdError) {
    adView.showListener?.onAdShowFail(error)
}
