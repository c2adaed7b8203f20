/*
 * A shared log supplier returning the fixed text start run.
 */
package com.google.ik_sdk.ads3

internal object StartRunMessage : () -> String {
    override fun invoke(): String = "start run"
}
