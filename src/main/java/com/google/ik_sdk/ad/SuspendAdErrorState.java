/*
 * Saved state for a suspended AdAnalytics.sendAdEvent call, re-entered through owner when the
 * coroutine resumes.
 */
package com.google.ik_sdk.ad;

import app.ads.AdAnalytics;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended sendAdEvent call, including the start time and error.
 */
public final class SuspendAdErrorState extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public String thirdText;
    public IKAdError error;
    public String fourthText;
    public long startTime;
    public int intValue;
    public Object result;
    public int label;
    /**
     * Instance on which sendAdEvent is called again; invokeSuspend also reads AdAnalytics.instance
     * but makes the call through this field.
     */
    public final AdAnalytics owner;

    public SuspendAdErrorState(AdAnalytics owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        AdAnalytics adAnalytics = this.owner;
        AdAnalytics instance = AdAnalytics.instance;
        // Null and zero fill every other argument, and this object is passed as the continuation.
        return adAnalytics.sendAdEvent(null, 0L, 0, null, null, null, this);
    }
}
