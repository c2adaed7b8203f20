/*
 * Message supplier that returns fixed text saying the backup load-and-show is disabled.
 */
package com.google.ik_sdk.banner2

object LoadBackupDisabledLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd_ onAdShowFail_ disable backup"
    }
}
