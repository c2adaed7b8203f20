/*
 * Supplies the fixed line "showAdNetwork", the same text as ShowAdNetworkNameLogMessage.
 */
package com.google.ik_sdk.banner2

object ShowAdNetworkLogMessage : () -> String {
    override fun invoke(): String = "showAdNetwork"
}
