package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import listeners.BillingInitListener

class BillingInitListener2 : BillingInitListener {
    override fun onInitialized() {
        BillingHolder.instance.apply {
            mIsInitializing = false
            mBillingInitialListener?.onInitialized()
            showLogD("initBilling", OnInitializedLog)
            return
        }
    }

    override fun onInitError(error: IKSdkBillingErrorCode) {
        BillingHolder.instance.apply {
            mIsInitializing = false
            mBillingInitialListener?.onInitError(error)
            showLogD("initBilling", InitErrorLog(error))
            return
        }
    }
}
