package com.google.ik_sdk.billing;

import billingcore.BillingManager;
import com.google.ik_sdk.callback.PurchaseListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the product id and listener across suspension in the static verifyPurchase.
 */
public final class PurchaseVerifyContinuation extends ContinuationImpl {
    public BillingManager manager;
    public String productId;
    public PurchaseListener receipt;
    public Object result;
    public int state;
    public final BillingManager owner;

    public PurchaseVerifyContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The static method takes owner explicitly; product id and listener come from this
        // continuation.
        return BillingManager.recoverFromLaunchFailure(this.owner, this.productId, this.receipt, this);
    }
}
