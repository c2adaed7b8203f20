/*
 * Carries resume state for AdDataRepository.getBanner. invokeSuspend stores the value the
 * coroutine resumed with, sets the sign bit of label, and calls getBanner again with this object.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for the suspending getBanner call on AdDataRepository.
 */
public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdDataRepository this$0;

    public ConfigContinuation(AdDataRepository adDataRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBanner(this);
    }
}
