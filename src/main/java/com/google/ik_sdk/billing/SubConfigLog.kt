/*
 * Builds log text that lists the configured subscription entries through the list's toString on
 * each invoke.
 */
package com.google.ik_sdk.billing

class SubConfigLog(private val configSubs: ArrayList<*>) :
    () -> String {
    override fun invoke(): String = "listConfigSub=${this.configSubs}"
}
