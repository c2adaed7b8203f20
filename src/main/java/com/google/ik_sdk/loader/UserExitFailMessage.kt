/*
 * Supplies the constant log text "fail USER_EXIT_APP" as a no-argument function, computed only
 * when invoked.
 */
package com.google.ik_sdk.loader

object UserExitFailMessage : () -> String {
    override fun invoke(): String = "fail USER_EXIT_APP"
}
