/*
 * Forwards billing initialization results to the shared billing manager. Each outcome clears the
 * manager's initializing flag, passes the result to the registered init listener if there is one,
 * and then logs it under the initBilling tag.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import billinglisteners.InitCallback as BillingInitListener

class BillingInitListener2 : BillingInitListener {
    override fun onInitialized() {
        BillingHolder.instance.apply {
            mIsInitializing = false
            mBillingInitialListener?.onInitialized()
            // The log text is passed as a callable object, so building the string is left to
            // showLogD.
            showLogD("initBilling", OnInitializedLog)
            return
        }
    }

    override fun onInitError(error: IKSdkBillingErrorCode) {
        BillingHolder.instance.apply {
            // The flag is cleared on both success and error, so a failed initialization never
            // leaves the manager marked as initializing.
            mIsInitializing = false
            mBillingInitialListener?.onInitError(error)
            showLogD("initBilling", InitErrorLogger(error))
            return
        }
    }
}
