/*
 * Supplies a fixed log text as a reusable message lambda.
 */
package com.google.ik_sdk.ads3

internal object OnDomeMessage : () -> String {
    override fun invoke(): String = "on dome"
}
