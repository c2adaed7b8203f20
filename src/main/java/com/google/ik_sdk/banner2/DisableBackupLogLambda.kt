/*
 * Returns a constant log message for a backup show failure caused by disabled backup.
 */
package com.google.ik_sdk.banner2

object DisableBackupLogLambda : () -> String {

    override fun invoke(): String {

        return ("loadAndShowBackupAd_ onAdShowFail_ disable backup")
    }
}
