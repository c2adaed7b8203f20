/*
 * Reads the shared BooleanRef at invoke time, so it logs the current value.
 */
package com.google.ik_sdk.billing

import kotlin.jvm.internal.Ref

internal class LogPurchaseStart(private val ref: Ref.BooleanRef) : () -> String {

    override fun invoke(): String = "start process isPurchase=${ref.element}"
}
