/*
 * Supplies a fixed start-of-removal log message when invoked as a lambda.
 */
package com.google.ik_sdk.loader

internal object StartRemoveLog : () -> String {
    override fun invoke(): String = "3: start remove"
}
