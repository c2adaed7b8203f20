/*
 * Saved state for a suspended FairBidAdapterTask.loadCoreAd call. invokeSuspend records the resume
 * value, sets the sign bit of label and re-enters loadCoreAd on owner with this object.
 */
package com.google.ik_sdk.banner;

import com.google.ik_sdk.callback.AdLoadCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDisplayState extends ContinuationImpl {
    /**
     * Kept apart from owner: owner is fixed at construction, while controller is a public mutable
     * field.
     */
    public FairBidAdapterTask controller;
    public Object firstValue;
    public Object secondValue;
    public String firstText;
    public AdLoadCallback callback;
    public String secondText;
    public int intValue;
    public Object result;
    public int label;
    public final FairBidAdapterTask owner;

    public SuspendDisplayState(FairBidAdapterTask adDisplayController, Continuation continuation) {
        super(continuation);
        this.owner = adDisplayController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
