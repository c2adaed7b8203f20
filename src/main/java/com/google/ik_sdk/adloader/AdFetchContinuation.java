/*
 * Holds the arguments and locals of one suspended InterstitialController.loadCoreAd run, so the
 * call can continue after a suspension. On resume, invokeSuspend stores the result, sets the
 * resumed flag and calls loadCoreAd again, passing this frame as its continuation.
 */
package com.google.ik_sdk.adloader;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import kotlin.coroutines.Continuation;

public final class AdFetchContinuation extends ContinuationImpl {
    public Context context;
    public int continuationFlags;
    public String adUnitId;
    public String placementName;
    public InterstitialController ownerRef;
    public AdLoadCallback listener;
    public IKAdUnitDto adUnit;
    public int stateLabel;
    public final InterstitialController owner;
    public Object resumeValue;

    public AdFetchContinuation(
        InterstitialController controller,
        Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null, 0 and false arguments are placeholders; the frame passed last carries the
        // call's real state.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
