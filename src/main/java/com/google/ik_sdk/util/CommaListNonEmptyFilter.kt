/*
 * Predicate keeping only non-empty strings, used to filter comma-split entries.
 */
package com.google.ik_sdk.util

object CommaListNonEmptyFilter : Function1<String, Boolean> {
    override fun invoke(item: String): Boolean = item.isNotEmpty()
}
