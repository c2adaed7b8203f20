/*
 * Predicate that keeps only map entries whose value is not null.
 */
package com.google.ik_sdk.ads3

internal object NonNullEntryFilter : (Map.Entry<*, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<*, *>): Boolean = entry.value != null
}
