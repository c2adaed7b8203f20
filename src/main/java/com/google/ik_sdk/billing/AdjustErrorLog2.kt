/*
 * Builds an Adjust error log line with the stored message appended after the prefix.
 */
package com.google.ik_sdk.billing

class AdjustErrorLog2(
    private val message: String
) : Function0<String> {
    override fun invoke(): String {
        val concat = "tracking adjust onError:$message"
        return concat
    }
}
