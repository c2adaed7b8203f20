package com.google.ik_sdk.adloader;

import android.content.Context;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for one suspended run of IkBannerController.loadCoreAd. The fields keep the
 * call's arguments and locals across a suspension, so that the call can pick up where it stopped.
 */
public final class AdLoadContinuation extends ContinuationImpl {
    public Context context;
    public int continuationFlags;
    public String adUnitId;
    public String placementName;
    public IkBannerController loaderRef;
    public AdLoadCallback listener;
    public IKAdUnitDto adUnit;
    public int stateLabel;
    public final IkBannerController owner;
    public Object resumeValue;

    public AdLoadContinuation(
        IkBannerController loader,
        Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result before re-entering, so that loadCoreAd reads it as the value of the suspended
        // step.
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The nulls and 0 are placeholders, because loadCoreAd takes its real state from this frame.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
