/*
 * Restores purchases at most once per preferences key. It reads a stored flag on the IO dispatcher
 * and syncs purchases only when that flag is unset. On that first run it stores the flag and tells
 * the listener the history was restored. The listener, if set, gets onBillingInitialized on every
 * run.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.google.ik_sdk.prefs.BillingPrefs
import com.google.ik_sdk.prefs.KeyNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BillingManager.restorePurchases() {
    val restoredKey = KeyNames.toPrefsKey("${preferencesBaseKey}.products.restored.v2_6")
    val alreadyRestored = withContext(Dispatchers.IO) {
        // Missing prefs count as not restored, so a sync is attempted.
        BillingPrefs.prefs?.getBoolean(restoredKey, false) ?: false
    }
    if (!alreadyRestored) {
        syncPurchases()
    }
    // This is set whether or not a sync ran, and before the flag is written.
    restoreCompleted = true
    if (!alreadyRestored) {
        // Remember that the restore has been done so it runs only once
        val key = KeyNames.toPrefsKey("${preferencesBaseKey}.products.restored.v2_6")
        withContext(Dispatchers.IO) {
            BillingPrefs.putBoolean(key, true)
        }
        listener?.onPurchaseHistoryRestored()
    }
    listener?.onBillingInitialized()
}
