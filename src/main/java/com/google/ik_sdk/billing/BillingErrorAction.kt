/*
 * A no-argument action built from a purchase callback and a billing error code; invoking it
 * creates an IKBillingError for that code, then throws NullPointerException.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingErrorAction(

    private val callback: PurchaseCallback?,
private val errorCode: IKSdkBillingErrorCode,

) : () -> Unit {

    override operator fun invoke() {
        IKBillingError(errorCode)
        throw NullPointerException()
    }
}
