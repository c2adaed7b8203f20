package com.example.pedometer.referral.models

import androidx.annotation.Keep

/** The body of /api/create-account/: this install's id, its FCM token and the app's package. */
@Keep
data class CreateAccountModel(
    val user_uuid: String,
    val notification_token: String,
    val package_name: String
)
