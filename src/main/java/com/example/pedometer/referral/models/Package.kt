/*
 * Has the same two strings as GetReferralCountModel, but declared code-first, so destructuring
 * yields referral_code before package_name.
 */
package com.example.pedometer.referral.models

import androidx.annotation.Keep

@Keep
data class Package(
    val referral_code: String,
    val package_name: String
)
