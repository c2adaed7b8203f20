/*
 * A no-argument lambda object that always returns the same log text.
 */
package com.google.ik_sdk.ad

internal object CmpRecheckStartMessage : () -> String {
    override fun invoke(): String = "cmp recheck start"
}
