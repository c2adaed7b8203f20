package com.google.ik_sdk.nativead;

import java.util.ArrayList;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

/**
 * Holds the state of a suspended AdNetworkRouter.fetchNativeAds call for owner; flag and items
 * keep their values while it waits.
 */
public final class NativeFlagContinuation extends SuspendContinuationImpl {
    public boolean flag;
    public ArrayList items;
    public Object result;
    public final AdNetworkRouter owner;

    public int label;

    public NativeFlagContinuation(AdNetworkRouter bannerAdsKit, Continuation2 continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the false argument does not replace the saved flag.
        this.label |= Integer.MIN_VALUE;
        return AdNetworkRouter.fetchNativeAds(owner, false, this);
    }
}
