/*
 * Supplies a fixed NO_SCREEN_ID_AD failure log message when invoked.
 */
package com.google.ik_sdk.loader

internal object NoScreenIdFailLog : () -> String {
    override fun invoke(): String = "fail NO_SCREEN_ID_AD"
}
