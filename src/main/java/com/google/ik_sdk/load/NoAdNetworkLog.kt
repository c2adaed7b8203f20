/*
 * Log message builder noting that show processing found no valid adNetwork for a label.
 */
package com.google.ik_sdk.load

class NoAdNetworkLog(private val label: String) : () -> String {
    override fun invoke(): String = "$label, process show no adNetwork valid!"
}
