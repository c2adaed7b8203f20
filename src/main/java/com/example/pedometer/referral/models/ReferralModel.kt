/*
 * Bundles a status string, a Data value and an untyped message that is null when omitted.
 */
package com.example.pedometer.referral.models

import androidx.annotation.Keep

@Keep
data class ReferralModel(
    val status: String,
    val message: Any? = null,
    val data: Data
)
