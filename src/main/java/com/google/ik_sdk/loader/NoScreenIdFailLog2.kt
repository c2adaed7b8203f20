/*
 * Supplies a second, distinct NO_SCREEN_ID_AD failure log message when invoked.
 */
package com.google.ik_sdk.loader

internal object NoScreenIdFailLog2 : () -> String {
    override fun invoke(): String = "fail NO_SCREEN_ID_AD 2"
}
