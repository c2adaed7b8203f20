/*
 * Drives a timer: TimerFlow emits elapsed times and ActiveStateCollector sends each to block or,
 * once maxDuration is reached, to onCancel.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

internal class TimerCollectJob(
    private val maxDuration: Long,
    private val delay: Long,
    private val activeFlag: MutableStateFlow<Boolean>,
    private val block: suspend (Long) -> Unit,
    private val onCancel: suspend () -> Unit,
) {

    /**
     * With maxDuration 3000 and delay 1000, ticks 0, 1000 and 2000 run block and 3000 runs
     * onCancel; with maxDuration 2500 the loop stops after 2000 and onCancel never runs.
     */
    suspend fun run() = flow(
        TimerFlow(
            isActive = activeFlag,
            maxDuration = maxDuration,
            interval = delay
        )
    ).collect(ActiveStateCollector(maxDuration, block, onCancel, activeFlag))
}
