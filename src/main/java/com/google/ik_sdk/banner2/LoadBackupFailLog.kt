/*
 * Message supplier that returns a fixed loadAndShowBackupAd failure text with no error details.
 */
package com.google.ik_sdk.banner2

object LoadBackupFailLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd_ onAdShowFail "
    }
}
