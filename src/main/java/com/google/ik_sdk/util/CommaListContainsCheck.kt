package com.google.ik_sdk.util

class CommaListContainsCheck(
    private val value: String
) {
    suspend fun check(): Boolean {
        // The source is empty here, so the blank check below always returns false.
        val raw = ""
        if (raw.isBlank()) return false
        var result = false
        try {
            // trim, then split by ','
            val parts = raw.trim().toString().splitToSequence(",")
            // keep non-empty entries, then look for the value
            val filtered = parts.filter(CommaListNonEmptyFilter).toList()
            // Matching is exact and case-sensitive; entries are not trimmed individually, so " a"
            // differs from "a".
            result = filtered.contains(value)
        } catch (e: Throwable) {
            // swallowed -> false.
        }
        return result
    }
}
