/*
 * Passes the error to the widget's showListener; if that listener is null, nothing is called and
 * the result is null.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun WidgetShowFailCoroutine(widget: IKWidgetAdViewCore, error: IKAdError) =
    widget.showListener?.onAdShowFail(error)
