package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.callback.AdLoadCallback

/**
 * One unit's load watched by AdTimeoutCoroutine: the unit, how long it may take, when it started,
 * and the listener that hears its one outcome (cleared once it has heard it).
 */
class AdTimeoutConfig(
    val adUnit: IKAdUnitDto,
    val adNetwork: String,
    val timeoutMillis: Long,
    val startTime: Long,
    var listener: AdLoadCallback?
) {
    /** True once the load answered; a time-out after that reports nothing. */
    @Volatile
    var finished: Boolean = false

    /** True once the time-out answered in place of the load. */
    @Volatile
    var timedOut: Boolean = false
}
