/*
 * Loads saved purchases from preferences into the store's in-memory map and records the stored
 * version. The text is read before the mutex is taken; parsing into store.data and setting
 * currentVersion happen while holding it, so they stay consistent with writers that use the same
 * mutex.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import java.util.regex.Pattern

class PurchaseRecordParser(
    private val store: PurchaseStore
) {
    // Stored entries are separated by "#####", the fields of an entry by ">>>>>"
    suspend fun run() {
        val uu = AsyncBillingPrefs.getBillingString(store.readStoredValue(), "")
        val split = Regex(
            Pattern.quote("#####")
        )
            .split(uu)
            .let { parts ->
                val trimIndex = parts.indexOfLast { it.isNotEmpty() }
                if (trimIndex >= 0) {
                    parts.take(trimIndex + 1)
                } else {
                    emptyList()
                }
            }
            .toTypedArray()
        val lock = store.mutex
        lock.lock(null)
        try {
            for (s in split) {
                if (!TextUtils.isEmpty(s)) {
                    val data = Regex(
                        Pattern.quote(">>>>>")
                    )
                        .split(s)
                        .let { parts ->
                            val trimIndex = parts.indexOfLast { it.isNotEmpty() }
                            if (trimIndex >= 0) {
                                parts.take(trimIndex + 1)
                            } else {
                                emptyList()
                            }
                        }
                        .toTypedArray()
                    runCatching {
                        // Example: p1>>>>>a>>>>>b becomes key p1 with PurchaseInfo(a, b, null). An
                        // entry made only of separators splits to nothing, so data[0] throws and
                        // runCatching skips it.
                        store.data[data[0]] =
                            PurchaseInfo(data.getOrNull(1), data.getOrNull(2), data.getOrNull(3))
                    }
                }
            }
            // Defaults to 0 when no version has been saved.
            val g2 = AsyncBillingPrefs.getBillingString(store.readStoredVersion(), "0")
            store.currentVersion = g2
        } finally {
            lock.unlock(null)
        }
    }
}
