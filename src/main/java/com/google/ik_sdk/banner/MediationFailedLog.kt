/*
 * Builds the log message for a failed mediation start, including the reason.
 */
package com.google.ik_sdk.banner

internal class MediationFailedLog(
    private val reason: String?,
) : Function0<String> {
    override fun invoke(): String = "start mediationFailedToStart,$reason"
}
