/*
 * Supplies the fixed onFailure log text as a reusable message lambda.
 */
package com.google.ik_sdk.ads3

internal object OnFailureMessage : () -> String {
    override fun invoke(): String = "onFailure"
}
