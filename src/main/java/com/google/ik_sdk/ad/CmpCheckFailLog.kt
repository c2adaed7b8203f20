/*
 * Fixed log text for a CMP check failure, usable as a () -> String supplier.
 */
package com.google.ik_sdk.ad

object CmpCheckFailLog : () -> String {
    override operator fun invoke(): String = "cmp check onFail"
}
