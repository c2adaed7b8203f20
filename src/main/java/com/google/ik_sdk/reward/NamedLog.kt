package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Joins tag and message with a colon, e.g. "ads:start run".
 */
class NamedLog(private val tag: String, private val block: () -> String) : Function0<String> {
    override fun invoke(): String {
        return "$tag:${block.invoke()}"
    }
}
