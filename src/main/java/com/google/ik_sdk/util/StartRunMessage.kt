/*
 * Builds the "start run" text only when the logger asks for it.
 */
package com.google.ik_sdk.util

internal object StartRunMessage : () -> String {
    override operator fun invoke(): String = "start run"
}
