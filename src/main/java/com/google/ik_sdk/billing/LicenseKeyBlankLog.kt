/*
 * Fixed log text reporting that billing setup found a blank license key.
 */
package com.google.ik_sdk.billing

object LicenseKeyBlankLog : () -> String {
    override fun invoke(): String = "initBilling: error licenseKey is Blank"
}
