/*
 * BillingManager passes one to startConnection: initBilling a new BillingInitListener2, reconnects
 * null.
 */
package billinglisteners

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Told when one billing connection attempt is set up or fails.
 */
interface InitCallback {
    fun onInitialized()

    fun onInitError(error: IKSdkBillingErrorCode)
}
