/*
 * Returns the constant log text for showing a network backup ad.
 */
package com.google.ik_sdk.banner2

object ShowNetworkBackupLogLambda : () -> String {

    override fun invoke(): String {

        return buildString {

            append(
                "showAdNetworkBackup"
            )
        }
    }
}
