package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Does nothing when the listener r is null; same body as showedCallback.
 */
internal fun IKWidgetAdViewCore.notifyShowed() {
    r?.onAdShowed()
}
