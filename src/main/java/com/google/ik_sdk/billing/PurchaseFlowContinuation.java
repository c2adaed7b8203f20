package com.google.ik_sdk.billing;

import billingcore.BillingManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the product id and callback across suspension in launchPurchase, so the outcome reaches
 * the original caller.
 */
public final class PurchaseFlowContinuation extends ContinuationImpl {
    public BillingManager manager;
    public String productId;
    public BillingCallback callback;
    public Object result;
    public int state;
    public final BillingManager owner;

    public PurchaseFlowContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The product id is restored from this continuation.
        return this.owner.launchPurchase(this.productId, this);
    }
}
