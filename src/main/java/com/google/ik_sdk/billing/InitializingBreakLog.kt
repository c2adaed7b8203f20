/*
 * Fixed log text, returned on each invoke, reporting a break on the initializing state.
 */
package com.google.ik_sdk.billing

object InitializingBreakLog : () -> String {
    override fun invoke(): String = "IsInitializing break"
}
