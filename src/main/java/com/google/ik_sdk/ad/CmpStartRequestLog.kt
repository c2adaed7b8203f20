/*
 * Fixed log text for starting the CMP form request, usable as a () -> String supplier.
 */
package com.google.ik_sdk.ad

object CmpStartRequestLog : () -> String {
    override operator fun invoke(): String = "cmp start request form"
}
