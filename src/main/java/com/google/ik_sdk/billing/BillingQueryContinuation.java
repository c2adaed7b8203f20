/*
 * Holds the suspended state of PurchaseStore.hasPurchase, keeping the store, the product id and a
 * Mutex between suspensions, and re-enters hasPurchase when resumed.
 */
package com.google.ik_sdk.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingQueryContinuation extends ContinuationImpl {
    public PurchaseStore handler;
    public String productId;
    /**
     * Saved with the product id so that hasPurchase has the same mutex after it resumes.
     */
    public kotlinx.coroutines.sync.Mutex details;
    public Object result;
    public int state;
    public final PurchaseStore owner;

    public BillingQueryContinuation(PurchaseStore purchaseStore, Continuation continuation) {
        super(continuation);
        this.owner = purchaseStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null product id carries no data; the saved productId field holds it.
        return this.owner.hasPurchase(null, this);
    }
}
