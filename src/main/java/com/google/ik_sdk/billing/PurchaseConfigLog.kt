/*
 * Builds log text that lists the configured purchase entries through the list's toString on each
 * invoke.
 */
package com.google.ik_sdk.billing

class PurchaseConfigLog(private val configPurchases: ArrayList<*>) :
    () -> String {
    override fun invoke(): String = "listConfigPur=${this.configPurchases}"
}
