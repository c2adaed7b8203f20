/*
 * Prefixes another lazy message with a label and a colon; for example, prefix "A" and a block
 * returning "b" give "A:b".
 */
package com.google.ik_sdk.ads3

internal class LabeledLogger(
    private val prefix: String,
    private val block: () -> String,
) : () -> String {
    override fun invoke(): String = "$prefix:${block()}"
}
