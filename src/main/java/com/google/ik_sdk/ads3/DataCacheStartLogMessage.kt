/*
 * Supplies the fixed log text marking the start of a data-cache read.
 */
package com.google.ik_sdk.ads3

object DataCacheStartLogMessage : () -> String {
    override fun invoke(): String {
        return "getDataCache start"
    }
}
