package com.example.pedometer.referral.models

import androidx.annotation.Keep

/** The body of /api/check-referral-code/. */
@Keep
data class CheckReferralCodeModel(
    val referral_code: String,
    val package_name: String,
    val user_uuid: String
)
