/*
 * Adapts a suspend lambda with a receiver into a suspend function that takes the scope as its
 * argument.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineScope

class DelegatingSuspend(private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope)
    }
}
