/*
 * Click listener for the lock screen that either finishes it or opens an endpoint class for a
 * feature. The class and feature sit in shared references that are read at click time. The
 * runWhenUnlock flag decides whether the lock screen's i or h method runs.
 */
package app.dortalor

import android.view.View
import com.dortalor.android.sdk.activity.IkmASideLock
import kotlin.jvm.internal.Ref

// The constructor used decides the type: 0 finishes when the flag is set, 1 opens only when it is set.
class LockScreenClickListener private constructor(
    val type: Int,
    val finishOnSuccess: Boolean,
    val lockScreen: IkmASideLock,
    val runWhenUnlock: Ref.BooleanRef,
    val endpointC: Ref.ObjectRef<Class<*>>,
    val feature: Ref.ObjectRef<String>
) : View.OnClickListener {

    /**
     * Type 0 overload. It differs from the type 1 overload only by putting lockScreen before
     * runWhenUnlock, so the argument order alone picks the type.
     */
    constructor(
        finishOnSuccess: Boolean,
        lockScreen: IkmASideLock,
        runWhenUnlock: Ref.BooleanRef,
        endpointC: Ref.ObjectRef<Class<*>>,
        feature: Ref.ObjectRef<String>
    ) : this(0, finishOnSuccess, lockScreen, runWhenUnlock, endpointC, feature)

    constructor(
        finishOnSuccess: Boolean,
        runWhenUnlock: Ref.BooleanRef,
        lockScreen: IkmASideLock,
        endpointC: Ref.ObjectRef<Class<*>>,
        feature: Ref.ObjectRef<String>
    ) : this(1, finishOnSuccess, lockScreen, runWhenUnlock, endpointC, feature)

    override fun onClick(v: View?) {
        if (type == 0) {
            if (finishOnSuccess) {
                lockScreen.finish()
            } else {
                // i takes the class first and h takes the feature first. The flag is read at each
                // click, so changes made after construction still count.
                if (runWhenUnlock.element) {
                    lockScreen.i(endpointC.element, feature.element)
                } else {
                    lockScreen.h(feature.element, endpointC.element)
                }
            }
        }else{
            if (finishOnSuccess) {
                if (runWhenUnlock.element) {
                    lockScreen.i(endpointC.element, feature.element)
                } else {
                    lockScreen.h(feature.element, endpointC.element)
                }
            }
        }
    }
}
