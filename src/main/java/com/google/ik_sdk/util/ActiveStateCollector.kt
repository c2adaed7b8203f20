/*
 * Reacts to each elapsed-time tick from the timer: ticks below maxDuration run block, and a tick
 * at or past it runs onTimeout and then clears the shared active flag.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ActiveStateCollector(
    private val maxDuration: Long,
    private val block: suspend (Long) -> Unit,
    private val onTimeout: suspend () -> Unit,
    private val active: MutableStateFlow<Boolean>,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        if (value < maxDuration) {
            block.invoke(value)
        } else {
            onTimeout.invoke()
            // Clearing the flag after onTimeout makes TimerFlow's loop end at its next check, so
            // no more ticks follow.
            active.value = false
        }
    }
}
