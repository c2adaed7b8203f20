/*
 * Builds log text that names the id, e.g. "setAdjustID call set =abc".
 */
package com.google.ik_sdk.util

class AdjustIdSetMessage(private val adId: String) : () -> String {
    override fun invoke() = "setAdjustID call set =$adId"
}
