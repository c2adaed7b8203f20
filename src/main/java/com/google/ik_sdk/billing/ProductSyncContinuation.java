package com.google.ik_sdk.billing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the purchase, history and product lists and the date format across suspension in
 * syncProducts, so partial results persist between steps.
 */
public final class ProductSyncContinuation extends ContinuationImpl {
    public BillingHandler controller;
    public ArrayList purchases;
    public ArrayList history;
    public SimpleDateFormat dateFormat;
    public ArrayList products;
    public Object result;
    public int state;
    public final BillingHandler owner;

    public ProductSyncContinuation(BillingHandler billingHandler, Continuation continuation) {
        super(continuation);
        this.owner = billingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null arguments are placeholders, restored from this continuation's fields.
        return this.owner.syncProducts(null, null, this);
    }
}
