/*
 * Prefixes the wrapped message with the tag and a colon, e.g. "a:onAdLoaded".
 */
package com.google.ik_sdk.reward


class NamedLog(private val tag: String, private val block: () -> String) : () -> String {
    override fun invoke(): String {
        return "$tag:${block.invoke()}"
    }
}
