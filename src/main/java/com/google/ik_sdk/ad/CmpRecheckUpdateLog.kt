/*
 * Fixed log text for a CMP recheck update, usable as a () -> String supplier.
 */
package com.google.ik_sdk.ad

object CmpRecheckUpdateLog : () -> String {
    override operator fun invoke(): String = "cmp recheck onUpdate"
}
