/*
 * Saved state for a suspended AdAnalytics.showClaimConfirmAd call. invokeSuspend stores the resume
 * value, sets the top bit of label, and calls showClaimConfirmAd again with this object, which
 * holds the saved activity and callback.
 */
package com.google.ik_sdk.ad;

import android.app.Activity;
import app.ads.AdAnalytics;
import listener.AdsCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendActivityState extends ContinuationImpl {
    public Activity activity;
    public AdsCallback callback;
    public Object result;
    public int label;

    public SuspendActivityState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdAnalytics.showClaimConfirmAd(null, this);
    }
}
