/*
 * Runs the billing manager's post-connection steps in a fixed order.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager

/**
 * Runs once after the first successful connection: loads the owned purchases, then restores them
 * and tells the listener that billing is initialized.
 */
internal class BillingSetupCoroutine(
    private val billingManager: BillingManager,
) {
    suspend fun run() {
        billingManager.syncPurchases()
        // Set between the sync and the restore, so the restore runs with the initial data already
        // flagged as loaded.
        billingManager.isInitialDataLoaded = true
        billingManager.restorePurchases()
    }
}
