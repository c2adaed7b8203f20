/*
 * Wraps a single Int count; @Keep stops code shrinking from renaming or removing it.
 */
package com.example.pedometer.referral.models

import androidx.annotation.Keep

@Keep
data class TotalUseReferralCode(val count: Int)
