/*
 * Log message builder recording the label and the adNetwork picked while processing a show.
 */
package com.google.ik_sdk.load

class ProcessShowLog(private val label: String, private val adNetwork: String) : () -> String {
    override fun invoke(): String = "$label, process show adNetwork=$adNetwork"
}
