package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Does nothing when showListener is null; same body as showedCallback.
 */
internal fun IKWidgetAdViewCore.notifyShowed() {
    showListener?.onAdShowed()
}
