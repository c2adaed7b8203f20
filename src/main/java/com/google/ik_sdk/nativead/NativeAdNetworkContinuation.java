package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.AdNetwork;

import java.util.ArrayList;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

/**
 * Holds the state of a suspended AdNetworkRouter.loadNetworkAds call; network and items keep their
 * values while it waits.
 */
public final class NativeAdNetworkContinuation extends SuspendContinuationImpl {
    public AdNetwork network;
    public ArrayList items;
    public Object result;
    public int label;

    public NativeAdNetworkContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the false, null and zero arguments are not used.
        this.label |= Integer.MIN_VALUE;
        return AdNetworkRouter.loadNetworkAds(false, null, null, 0, this);
    }
}
