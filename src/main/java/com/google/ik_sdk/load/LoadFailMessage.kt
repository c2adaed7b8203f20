package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Загрузка не удалась: сообщение для лога с ошибкой адаптера.
 * Функциональный тип: ( ) -> String.
 */
internal class LoadFailMessage(
    private val label: String,
    private val adapter: IKAdapterDto,
    private val error: IKAdError,
) : ( ) -> String {
    /**
     * Built lazily so the string is only formatted if the logger calls it.
     */
    override fun invoke(): String {
        // Example: "inter, process admob onAdLoadFail <error>".
        return "$label, process ${adapter.adNetwork} onAdLoadFail $error"
    }
}
