package com.google.ik_sdk.billing

import com.google.ik_sdk.prefs.getBooleanFromSharedPrefs
import com.google.ik_sdk.prefs.saveBooleanToSharedPrefs
import com.google.ik_sdk.prefs.toPrefsKey
import inappbilling.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingManager.restorePurchases() {
    // The key carries a version suffix, so changing it makes every install restore once more.
    val restoredKey = "${preferencesBaseKey}.products.restored.v2_6".toPrefsKey()
    // The flag is read off the main thread; a missing key counts as not yet restored.
    val alreadyRestored = withContext(Dispatchers.IO) {
        restoredKey.getBooleanFromSharedPrefs(false)
    }
    if (!alreadyRestored) {
        onRestoreFailed(null)
    }
    // Set on every call, whether or not a restore happened this time.
    restoreCompleted = true
    if (!alreadyRestored) {
        // Remember that the restore has been done so it runs only once
        val key = "${preferencesBaseKey}.products.restored.v2_6".toPrefsKey()
        withContext(Dispatchers.IO) {
            key.saveBooleanToSharedPrefs(true)
        }
        // Fires only on the first restore for this key; onBillingInitialized below fires on every
        // call.
        listener?.onPurchaseHistoryRestored()
    }
    listener?.onBillingInitialized()
}
