package com.google.ik_sdk.ad

import com.google.ik_sdk.ad2.AdManager
import kotlin.jvm.internal.Ref

/**
 * Writes the premium check result into the shared ref for the caller to read.
 */
class PremiumCheckRoutine(private val resultRef: Ref.BooleanRef) {
    suspend fun run() {
        resultRef.element = AdManager.checkPremium(false)
    }
}
