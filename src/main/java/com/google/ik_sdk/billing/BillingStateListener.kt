/*
 * Handles Play Billing connection callbacks for one billing manager. On a successful setup it
 * resets the manager's retry delay to 2000 ms, launches initial data loading on
 * Dispatchers.Default if that data is not loaded yet, and signals the init callback. On a failed
 * setup or a disconnect it reconnects while the retry counter is below 5. The counter is a
 * Ref.IntRef, so every holder of that same reference shares one count.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import billinglisteners.InitCallback
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BillingStateListener(
    private val billingManager: BillingManager,
    private val initCallback: InitCallback?,
    private val retryCount: Ref.IntRef,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK code, and every other code takes the failure
        // branch.
        if (billingResult.responseCode == 0) {
            billingManager.retryDelayMs = 2000L
            if (!billingManager.isInitialDataLoaded) {
                billingManager.scope.launch(Dispatchers.Default) {
                    BillingSetupCoroutine(billingManager).run()
                }
            }
            initCallback?.onInitialized()
        } else {
            // A reconnect is started first, but the error and onInitError are still reported on
            // every failure. After five failed attempts the counter stays at 5, so failures keep
            // being reported without further reconnects.
            if (retryCount.element < 5) {
                retryCount.element++
                billingManager.startConnection(initCallback)
            }
            billingManager.notifyError(
                BillingManager.toErrorCode(billingResult.responseCode),
                Exception(billingResult.debugMessage)
            )
            initCallback?.onInitError(
                BillingManager.toErrorCode(billingResult.responseCode)
            )
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnect only when the manager reports no live connection, within the same shared
        // limit of 5 reconnects.
        if (!billingManager.isReady && retryCount.element < 5) {
            retryCount.element++
            billingManager.startConnection(initCallback)
        }
    }

}
