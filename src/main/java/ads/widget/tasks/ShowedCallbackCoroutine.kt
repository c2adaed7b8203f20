package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Same as notifyShowed; a null showListener makes this a no-op.
 */
internal fun IKWidgetAdViewCore.showedCallback() {
    showListener?.onAdShowed()
}
