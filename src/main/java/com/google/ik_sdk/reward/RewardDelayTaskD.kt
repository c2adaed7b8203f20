/*
 * Delays one second on invocation, without using the passed coroutine scope.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class RewardDelayTaskD : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
    }
}
