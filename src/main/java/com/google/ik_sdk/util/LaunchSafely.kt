/*
 * Starts block as a coroutine on the given dispatcher in the given scope, and catches anything
 * block throws, so the failure never fails the scope's job.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches block on dispatcher in scope; a failure in block is dropped so it cannot reach the
 * scope.
 */
internal fun launchSafely(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
    scope.launch(dispatcher) {
        runCatching { block() }
    }
}
