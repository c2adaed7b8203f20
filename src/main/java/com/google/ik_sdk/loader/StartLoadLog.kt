/*
 * Lazily builds the start-load log line that names the adapter's adNetwork.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class StartLoadLog(val dto: IKAdapterDto) : () -> String {
      override fun invoke(): String {
            return "start load ${dto.adNetwork}"
      }
}
