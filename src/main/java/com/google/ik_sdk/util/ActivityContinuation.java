package com.google.ik_sdk.util;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for ActivityTracker.onAppForeground; activity and service hold values across
 * suspension.
 */
public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public int label;
    public Object result;
    public ActivityTracker service;
    public final ActivityTracker this$0;

    public ActivityContinuation(ActivityTracker activityTracker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = activityTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so onAppForeground reads the saved activity and service from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onAppForeground(this);
    }
}
