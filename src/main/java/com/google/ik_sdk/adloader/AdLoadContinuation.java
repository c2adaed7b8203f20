package com.google.ik_sdk.adloader;

import android.content.Context;

import bj.c_2;
import com.google.ik_sdk.listener.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import zi.d_2;

/**
 * Saved state for one suspended run of FindInterDetailContinuation.load. The fields keep the
 * call's arguments and locals across a suspension, so that the call can pick up where it stopped.
 */
public final class AdLoadContinuation extends c_2 {
    public Context context;
    public int continuationFlags;
    public String adUnitId;
    public String placementName;
    public FindInterDetailContinuation loaderRef;
    public AdLoadCallback listener;
    public IKAdUnitDto adUnit;
    public int stateLabel;
    public final FindInterDetailContinuation owner;
    public Object resumeValue;

    public AdLoadContinuation(
        FindInterDetailContinuation loader,
        d_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result before re-entering, so that load reads it as the value of the suspended
        // step.
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The nulls and 0 are placeholders, because load takes its real state from this frame.
        return FindInterDetailContinuation.load(this.owner, null, null, null, 0, null, this);
    }
}
