/*
 * Builds a log line on demand that shows the value currently held in a shared object reference.
 */
package com.google.ik_sdk.ads3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class ActivityFoundLog(private val activityRef: Ref.ObjectRef<*>) : Function0<String> {
    /**
     * Reads element when invoked, so the text shows the value at logging time.
     */
    override fun invoke(): String = buildString {
        append("activityFound=")
        append(activityRef.element)
    }
}
