package com.example.pedometer.referral.models

import androidx.annotation.Keep

/** The answer of /api/get-referral-count/; the count is in total_use_referral_code. */
@Keep
data class CountModel(
    val status: String? = null,
    val total_use_referral_code: TotalUseReferralCode? = null
)
