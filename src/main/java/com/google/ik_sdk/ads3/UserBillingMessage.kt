/*
 * Formats getUserBilling with AdsUtils.fillStatus of whether any purchases exist.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils

class UserBillingMessage(private val purchases: ArrayList<*>) : () -> String {
    override fun invoke(): String = "getUserBilling=" + AdsUtils.fillStatus(purchases.isNotEmpty())
}
