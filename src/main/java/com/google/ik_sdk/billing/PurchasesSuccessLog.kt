/*
 * Supplies a fixed log message for a successful purchase, as one shared function object.
 */
package com.google.ik_sdk.billing

internal object PurchasesSuccessLog : () -> String { override fun invoke(): String = "onPurchasesSuccess" }
