/*
 * Supplies the constant log text "start run" as a no-argument function, computed only when
 * invoked.
 */
package com.google.ik_sdk.loader

object StartRunMessage : () -> String {
    override fun invoke(): String = "start run"
}
