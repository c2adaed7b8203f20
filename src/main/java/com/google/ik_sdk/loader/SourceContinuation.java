package com.google.ik_sdk.loader;

import continuation.ContinuationImpl;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class SourceContinuation extends ContinuationImpl {
    public AdLoader2 controller;
    public AdSourceConfig source;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit flags resumption so prepare continues with the saved controller and source.
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.prepare(this);
    }
    public final AdLoader2 owner;
    public SourceContinuation(AdLoader2 $outer, Continuation2 $completion) {
        super($completion);
        this.owner = $outer;
    }
}
