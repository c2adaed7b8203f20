/*
 * invokeSuspend saves the value the coroutine resumed with, sets the sign bit of label, and calls
 * initializeAsync again so the suspended call continues with the fields held here.
 */
package com.google.ik_sdk.util;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for ActivityTracker.initializeAsync; context and service are kept across
 * suspension points.
 */
public final class InitContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public Object result;
    public ActivityTracker service;
    public final ActivityTracker this$0;

    public InitContinuation(ActivityTracker activityTracker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = activityTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The context argument is null because the resumed call reads the context field stored on
        // this object.
        return this.this$0.initializeAsync(null, this);
    }
}
