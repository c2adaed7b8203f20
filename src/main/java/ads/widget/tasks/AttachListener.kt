/*
 * Starts a delayed widget load once a view is attached to a window, with one job reference shared
 * between attach events.
 */
package ads.widget.tasks

import android.view.View
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class AttachListener(
    private val view: View,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val widget: IKWidgetAdViewCore,
    private val delayMillis: Long
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means the load is scheduled on the first attach only.
        view.removeOnAttachStateChangeListener(this)
        // Cancels any earlier job so only one delayed load job is active per reference.
        jobRef.element?.cancel(null)
        // Storing the new job lets the next attach cancel it.
        jobRef.element = AdsUtils.launchBlock(widget.uiScope) { DelayedWidgetLoadJob(widget, delayMillis)() }
    }

    override fun onViewDetachedFromWindow(v: View) { }
}
