/*
 * Supplies the fixed log text recorded when billing initialization succeeds.
 */
package com.google.ik_sdk.billing

internal object OnInitializedLog : () -> String { override fun invoke(): String = "onInitialized" }
