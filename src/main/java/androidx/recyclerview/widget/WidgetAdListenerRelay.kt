/*
 * Forwards ad click, shown and show-failure events to a listener resolved at each event. A
 * listener set or swapped on the widget after this relay is built still receives them.
 */
package androidx.recyclerview.widget

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Widget ad listener by kind. Kind 2: the backup ad's listener, which hands every event on to the
 * listener of the first ad (target, may be null). Kind 0: the widget's own listener (target is the
 * widget view, whose listener is showListener). Kind 1: the widget's recall listener (target is the widget
 * view, whose recall listener is recallListener).
 */
class WidgetAdListenerRelay(private val target: Any?, private val kind: Int) : AdListener2 {
    /**
     * Computed on every read rather than stored. A null listener turns each event into a no-op,
     * and a target of the wrong class for its kind throws ClassCastException.
     */
    private val listener: AdListener2?
        get() = when (kind) {
            0 -> (target as IKWidgetAdViewCore).showListener
            1 -> (target as IKWidgetAdViewCore).recallListener
            else -> target as AdListener2?
        }

    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowed() {
        listener?.onAdShowed()
    }

    override fun onAdShowFail(error: IKAdError) {
        listener?.onAdShowFail(error)
    }
}
