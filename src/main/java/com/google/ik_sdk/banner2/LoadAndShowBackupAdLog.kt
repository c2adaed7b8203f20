/*
 * Message supplier that returns the fixed text "loadAndShowBackupAd" each time it is invoked.
 */
package com.google.ik_sdk.banner2

object LoadAndShowBackupAdLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd"
    }
}
