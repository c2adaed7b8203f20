package com.example.pedometer.referral.models

import androidx.annotation.Keep

/** ReferralModel.data: the created or checked referral, whose code is in package. */
@Keep
data class Data(
    val `package`: Package? = null
)
