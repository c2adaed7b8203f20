/*
 * Runs the wrapped block synchronously on the calling thread when invoked.
 */
package com.dortalor.sdk.ads

internal class FunctionInvokeCoroutine(private val block: () -> Unit) {
    fun invokeSuspend() {
        block()
    }
}
