package com.google.ik_sdk.billing

internal class RunActionCoroutine(private val action: () -> Unit) {
    /**
     * Runs the action on the caller's coroutine, so it finishes before run returns.
     */
    suspend fun run() {
        action.invoke()
    }
}
