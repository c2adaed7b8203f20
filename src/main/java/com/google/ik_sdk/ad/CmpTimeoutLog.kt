/*
 * Builds a CMP timeout log line, reading the shared form-shown flag only when invoked, so it
 * reports the value at that moment.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.internal.Ref

class CmpTimeoutLog(private val isFormShowed: Ref.BooleanRef) : () -> String {
    override operator fun invoke(): String {
        return "cmp check timeout isFormShowed:${isFormShowed.element}"
    }
}
