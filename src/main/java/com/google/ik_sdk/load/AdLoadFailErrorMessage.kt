package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Сообщение при ошибке загрузки: "onAdLoadFail $error".
 */
internal class AdLoadFailErrorMessage(
    private val error: IKAdError,
) : () -> String {
    /**
     * Deferred; error is rendered through its toString.
     */
    override fun invoke(): String {
        return "onAdLoadFail $error"
    }
}
