/*
 * Supplies the fixed log text recorded when Adjust tracking starts.
 */
package com.google.ik_sdk.billing

internal object AdjustStartLog : () -> String { override fun invoke(): String = "start adjust" }
