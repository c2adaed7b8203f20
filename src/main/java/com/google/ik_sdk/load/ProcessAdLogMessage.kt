/*
 * Builds a log line naming the screen and the adapter's adNetwork, which is read when the text is
 * built, not at construction.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class ProcessAdLogMessage(
    private val screenName: String,
    private val adapterDto: IKAdapterDto
) : () -> String {
    override fun invoke(): String {
        return screenName + ", process " + adapterDto.adNetwork
    }
}
