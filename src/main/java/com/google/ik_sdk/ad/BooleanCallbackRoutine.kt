package com.google.ik_sdk.ad

import com.google.ik_sdk.ad2.AdManager

/**
 * Passes the premium check result straight to the callback.
 */
class BooleanCallbackRoutine(private val onResult: (Boolean) -> Unit) {
    suspend fun run() = onResult.invoke(AdManager.checkPremium(false))
}
