package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Реклама загружена: сообщение для лога с label и adNetwork.
 */
internal class AdLoadedMessage(
    private val label: String,
    private val adapter: IKAdapterDto,
) : () -> String {
    /**
     * Deferred so the string is built only if logged.
     */
    override fun invoke(): String {
        // Example: "inter, process admob onAdLoaded".
        return "$label, process ${adapter.adNetwork} onAdLoaded"
    }
}
