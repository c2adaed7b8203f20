/*
 * Supplies fixed log text for a backup show that fails on an invalid other ad.
 */
package com.google.ik_sdk.nativead

internal object OtherAdInvalidLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
}
