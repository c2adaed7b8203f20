package com.dortalor.android.sdk.data.dto.sdk

/**
 * A unit queued for a custom-event load: its priority (p), the unit or placement id and the load
 * timeout in ms; isLoading is set while a request for it runs.
 */
class IKCustomEventData(
    val p: Int?,
    val unitValue: String,
    val timeValue: Long
) {
    var isLoading: Boolean = false
}
