/*
 * Holds the suspended state of BillingManager.Companion.syncProducts, keeping the purchase,
 * history and product lists and a date formatter between suspensions, and re-enters syncProducts
 * on resumption.
 */
package com.google.ik_sdk.billing;

import billingcore.BillingManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSyncContinuation extends ContinuationImpl {
    public BillingManager.Companion controller;
    public ArrayList purchases;
    public ArrayList history;
    /**
     * Saved so that the same formatter instance is used before and after the suspension.
     */
    public SimpleDateFormat dateFormat;
    public ArrayList products;
    public Object result;
    public int state;
    public final BillingManager.Companion owner;

    public ProductSyncContinuation(BillingManager.Companion billingHandler, Continuation continuation) {
        super(continuation);
        this.owner = billingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result carries the resumed value for syncProducts to read on its next step.
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The running process; the product id and listener are placeholders.
        return this.owner.syncProducts(BillingManager.getMBillingProcess(), null, null, this);
    }
}
