/*
 * Produces "tag:value" log text, running the block only when invoked.
 */
package com.google.ik_sdk.loader

internal class LabeledLogMessage(
    private val tag: String,
    private val block: () -> Any?,
) : () -> String {
    override fun invoke(): String {
        return "$tag:${block()}"
    }
}
