/*
 * Supplies a fixed USER_PREMIUM failure log message when invoked as a lambda.
 */
package com.google.ik_sdk.loader

internal object UserPremiumFailLog2 : () -> String {
    override fun invoke(): String = "fail USER_PREMIUM"
}
