/*
 * Builds the "bdm value=" log text only when invoked; a null value prints as null.
 */
package com.google.ik_sdk.util

/**
 * Deferred log text of the log level the log app sent.
 */
class BdmValueLog(private val value: String?) : () -> String {
    override fun invoke(): String = "bdm value=$value"
}
