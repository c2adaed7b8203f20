/*
 * Holds a package name and a referral code as an immutable pair; @Keep stops code shrinking from
 * renaming or removing it.
 */
package com.example.pedometer.referral.models

import androidx.annotation.Keep

@Keep
data class GetReferralCountModel(
    val package_name: String,
    val referral_code: String
)
