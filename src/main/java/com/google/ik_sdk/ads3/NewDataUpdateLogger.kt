package com.google.ik_sdk.ads3

/**
 * Log text with the newDataUpdate flag, built only when invoked.
 */
internal class NewDataUpdateLogger(private val newDataUpdate: Boolean) : () -> String {
    override fun invoke(): String =
        "newDataUpdate=$newDataUpdate"
}
