/*
 * Supplies, on invoke, fixed log text for a show failure without data.
 */
package com.google.ik_sdk.nativead

internal object AdShowFailNullDataLog: () -> String {
    override fun invoke(): String = "loadAndShowAdNetwork_ onAdShowFail_ adData == null"
}
