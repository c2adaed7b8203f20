@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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
     * continuation is then passed to the running process's syncPurchases.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return suspend { owner.mBillingProcess?.syncPurchases() as Any? }.startCoroutineUninterceptedOrReturn(this)
    }
}
