/*
 * Resumes showSplashScreenAd on owner when the coroutine continues, passing itself along with null
 * for the other arguments.
 */
package com.google.ik_sdk.ad;

import app.ads.AdAnalytics;
import listener.AdsCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended showSplashScreenAd call, so it can be resumed later.
 */
public final class SuspendAdRequestState extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public AdsCallback callback;
    public Object result;
    /**
     * invokeSuspend ORs in the sign bit, so label is negative on each re-entry into
     * showSplashScreenAd.
     */
    public int label;
    public final AdAnalytics owner;

    public SuspendAdRequestState(AdAnalytics owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value or failure the coroutine was resumed with.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showSplashScreenAd(null, null, this);
    }
}
