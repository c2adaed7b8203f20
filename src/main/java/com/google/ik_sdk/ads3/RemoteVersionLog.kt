/*
 * Builds a log line showing the remote version string it was given.
 */
package com.google.ik_sdk.ads3


class RemoteVersionLog(private val remoteVersion: String) : Function0<String> {
    override fun invoke(): String = buildString {
        append("remoteVersion=")
        append(remoteVersion)
    }
}
