/*
 * Stores invertedFlagSuspend's result in the shared ref, for the caller to read after this call
 * resumes.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.internal.Ref
import com.google.ik_sdk.util.invertedFlagSuspend

class PremiumCheckRoutine(private val resultRef: Ref.BooleanRef) {
    suspend fun run() {
        resultRef.element = invertedFlagSuspend()
    }
}
