package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

/**
 * Holds the state of a suspended AdNetworkRouter.loadItems call; items keeps the partial list
 * while it waits.
 */
public final class NativeItemsContinuation extends SuspendContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;

    public NativeItemsContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the placeholder arguments are not used.
        this.label |= Integer.MIN_VALUE;
        return AdNetworkRouter.loadItems(false, null, null, 0, this);
    }
}
