/*
 * A map-entry predicate that keeps only entries whose value is non-null.
 */
package com.google.ik_sdk.util

object NonNullEntryFilter : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = entry.value != null
}
