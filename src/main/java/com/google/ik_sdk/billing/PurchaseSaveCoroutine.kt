/*
 * Serializes every stored purchase into one string and writes it to billing preferences, then
 * stamps a new version taken from the current time. Entries are read while the store's mutex is
 * held, but both writes happen after the lock is released.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import kotlinx.coroutines.sync.withLock
import java.util.Date

suspend fun PurchaseStore.savePurchaseData() {
    val list = java.util.ArrayList<String>()
    mutex.withLock {
        for (sku in data.keys) {
            val purchaseInfo = data[sku]
            // Each entry is the sku, response data, signature and type joined by >>>>>; a null
            // entry renders its fields as null text, e.g. p1>>>>>null>>>>>null>>>>>null.
            val connectString: String = sku +
                    ">>>>>" + purchaseInfo?.responseData +
                    ">>>>>" + purchaseInfo?.signature +
                    ">>>>>" + purchaseInfo?.productType
            list.add(connectString)
        }
    }
    // Entries are joined by #####, and an empty store writes an empty string.
    AsyncBillingPrefs.putBillingString(readStoredValue(), TextUtils.join("#####", list))
    // The version is milliseconds since the epoch as text, and it is written only after the data
    // write has returned.
    currentVersion = Date().time.toString()
    AsyncBillingPrefs.putBillingString(readStoredVersion(), currentVersion)
}
