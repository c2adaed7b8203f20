/*
 * Keeps resumable state for a suspending banner load: on resume it stores the incoming result,
 * flags its label and calls BannerAdHolder.loadCoreAd again, passing this object as the
 * continuation.
 */
package com.google.ik_sdk.adapters;

import android.content.Context;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link BannerAdHolder#loadAd}. */
public final class AdUnitContinuation extends ContinuationImpl {
    public BannerAdHolder holder;
    public kotlinx.coroutines.CoroutineScope scope;
    public Context context;
    public IKAdUnitDto adUnitDto;
    public String adUnitId;
    public AdLoadCallback callback;
    public String placement;
    public int attempts;
    public Object result;
    public int label;
    public final BannerAdHolder owner;

    public AdUnitContinuation(BannerAdHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits intact, so a label of 1 becomes 0x80000001.
        label |= 0x80000000;
        // Every other argument is null, zero or false, so the resumed call can only get its inputs
        // from this object's fields.
        return owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }

}
