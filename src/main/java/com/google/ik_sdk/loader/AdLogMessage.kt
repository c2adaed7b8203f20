/*
 * Lazily builds a log line prefixed with the loader's logTag.
 */
package com.google.ik_sdk.loader

internal class AdLogMessage(
    private val loader: AdLoader2,
    private val s: String
) : () -> String {

    override fun invoke(): String = "${loader.logTag} $s"
}
