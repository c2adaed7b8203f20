@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation
internal class PurchaseSyncContinuation(
    private val owner: BillingHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var labelBits: Int = 0

    private var state: Ref.BooleanRef? = null
    private var resultList: ArrayList<Any?>? = null
    private var purchases: List<Any?>? = null
    private var pending: ArrayList<Any?>? = null

    private var token: Any? = null
    private var value: Any? = null

    private var billingRepo: BillingHandler? = null

    /**
     * Stores the resumed result and sets the sign bit of labelBits as a resume flag. This
     * continuation is then passed back to handlePurchases with a null list and false.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.handlePurchases(null as List<PurchaseData>?, false, this)
    }
}
