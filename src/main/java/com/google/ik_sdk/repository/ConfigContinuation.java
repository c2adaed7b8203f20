package com.google.ik_sdk.repository;

import bj.ContinuationImpl;
import zi.Continuation2;

/**
 * Continuation state for the suspending getBanner call on ConfigRepository.
 */
public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    public ConfigContinuation(ConfigRepository configRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so getBanner reuses this state instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBanner(this);
    }
}
