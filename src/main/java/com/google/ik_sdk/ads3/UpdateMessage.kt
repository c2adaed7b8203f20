/*
 * Supplies the fixed onUpdate log text as a reusable message lambda.
 */
package com.google.ik_sdk.ads3

internal object UpdateMessage : () -> String {
    override fun invoke(): String = "onUpdate"
}
