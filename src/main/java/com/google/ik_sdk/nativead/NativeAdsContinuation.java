/*
 * Suspended frame for NativeFullScreenController.INSTANCE.loadAdsForNetwork. It keeps the
 * collected items, the resumed value and the state label between suspension points.
 */
package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeAdsContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;

    public NativeAdsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resume rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return NativeFullScreenController.INSTANCE.loadAdsForNetwork(false, null, null, 0, this);
    }
}
