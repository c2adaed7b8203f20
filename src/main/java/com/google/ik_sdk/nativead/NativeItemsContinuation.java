/*
 * Suspended frame for AdNetworkRouter.INSTANCE.loadAdsForNetwork. It keeps the item list, the
 * resumed value and the state label between suspension points.
 */
package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeItemsContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;

    public NativeItemsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return AdNetworkRouter.INSTANCE.loadAdsForNetwork(false, null, null, 0, this);
    }
}
