package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A purchase the SDK keeps in ik_sdk_user_billing_config: its order id and the end date of what it
 * bought.
 */
data class UserBillingDetail(
    var orderId: String,
    var endDate: String
)
