/*
 * Keeps map entries with non-null values; ActivityLookupRoutine uses it on tracked activities.
 */
package com.google.ik_sdk.util

object NonNullEntryFilter2 : Function1<Map.Entry<*, *>, Boolean> {
    override fun invoke(entry: Map.Entry<*, *>) = entry.value != null
}
