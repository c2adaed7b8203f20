package com.google.ik_sdk.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Emits the elapsed time every interval while the flag stays set and the elapsed time is within maxDuration.
internal class TimerFlow(
    private val isActive: MutableStateFlow<Boolean>,
    private val maxDuration: Long,
    private val interval: Long,
) : suspend (FlowCollector<Long>) -> Unit {

    /**
     * With maxDuration 1000 and interval 300 it emits 0, 300, 600 and 900. An exact multiple such
     * as 1200 with interval 300 is also emitted, and the collector treats it as the timeout.
     */
    override suspend fun invoke(collector: FlowCollector<Long>) {
        var counter = 0L
        while (isActive.value && counter <= maxDuration) {
            collector.emit(counter)
            // Delay comes after each emit, so the first value is sent at once.
            delay(interval)
            counter += interval
        }
    }
}
