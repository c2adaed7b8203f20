/*
 * Predicate accepting only non-empty strings; whitespace-only strings such as " " still pass.
 */
package com.google.ik_sdk.util

object NonEmptyStringFilter : Function1<String, Boolean> {
    override fun invoke(line: String) = line.isNotEmpty()
}
