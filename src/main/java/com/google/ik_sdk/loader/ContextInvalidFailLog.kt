/*
 * Supplies a fixed CONTEXT_NOT_VALID failure log message when invoked as a lambda.
 */
package com.google.ik_sdk.loader

internal object ContextInvalidFailLog : () -> String {
    override fun invoke(): String = "fail CONTEXT_NOT_VALID"
}
