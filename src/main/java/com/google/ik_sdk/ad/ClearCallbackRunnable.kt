/*
 * Invokes the callback stored in a shared reference, if set, then empties that reference.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.internal.Ref

internal class ClearCallbackRunnable(val callbackRef: Ref.ObjectRef<(() -> Unit)?>) : () -> Unit {

    override fun invoke() {
        val callback = callbackRef.element
        callback?.invoke()
        callbackRef.element = null
    }
}
