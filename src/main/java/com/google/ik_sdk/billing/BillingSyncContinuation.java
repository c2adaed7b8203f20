/*
 * Holds the suspended state of BillingManager.syncPurchases and calls that method on the owning
 * manager again with the resumed value when the awaited call completes.
 */
package com.google.ik_sdk.billing;

import billingcore.BillingManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingSyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final BillingManager owner;

    public BillingSyncContinuation(BillingManager billingManager, Continuation continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        BillingManager billingManager = this.owner;
        BillingManager.Companion controller = BillingManager.Companion;
        // Only this continuation is passed, so syncPurchases continues from its saved state.
        return billingManager.syncPurchases(this);
    }
}
