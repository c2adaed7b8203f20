/*
 * Caches purchases by product id in a concurrent map, extending PreferencesBase for storage.
 * Construction launches a PurchaseRecordParser on a Dispatchers.Main scope, so loading runs
 * asynchronously and the map can be empty right after the constructor returns. Lookups take the
 * mutex that removeCachedData also holds while editing, and hasPurchase is a null check on
 * getPurchase.
 */
package com.google.ik_sdk.billing

import android.content.Context
import android.text.TextUtils
import com.google.ik_sdk.prefs.KeyNames
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class PurchaseStore(context: Context, val key: String) : PreferencesBase(context) {
    val data = ConcurrentHashMap<String, PurchaseInfo>()
    var currentVersion = ""

    val scope = CoroutineScope(Dispatchers.Main)
    val mutex = Mutex()

    init {
        startInitialLoad()
    }

    override fun toString(): String {
        return TextUtils.join(", ", data.keys)
    }

    fun readStoredValue(): String =
        KeyNames.toBillingKey("$preferencesBaseKey$key")

    /**
     * Same derivation as readStoredValue, with a .version suffix appended before encoding.
     */
    fun readStoredVersion(): String =
        KeyNames.toBillingKey("$preferencesBaseKey$key.version")

    fun startInitialLoad() {
        scope.launch { PurchaseRecordParser(this@PurchaseStore).run() }
    }

    val pending = ConcurrentHashMap<String, PurchaseInfo>()

    suspend fun hasPurchase(sku: String): Boolean {
        return getPurchase(sku) != null
    }

    suspend fun getPurchase(sku: String): PurchaseInfo? {
        mutex.withLock {
            return data[sku]
        }
    }

}
