/*
 * Returns the adapter's first ad unit, or null when its ad data is null or empty; nothing in the
 * body suspends.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class FirstAdUnitFinder(private val adapter: IKAdapterDto) {
    suspend operator fun invoke(): IKAdUnitDto? {
        return adapter.adData?.let { it.firstOrNull() }
    }
}
