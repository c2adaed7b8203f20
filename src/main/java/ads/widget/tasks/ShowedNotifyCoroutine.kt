package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Does nothing when adInnerListener is null; same body as showedCallback.
 */
internal fun IKWidgetAdViewCore.notifyShowed() {
    adInnerListener?.onAdShowed()
}
