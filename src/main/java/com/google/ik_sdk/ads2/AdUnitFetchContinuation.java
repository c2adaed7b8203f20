package com.google.ik_sdk.ads2;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of AdManagerRewardAd.loadCoreAd across suspension points. result holds the
 * value the suspended call resumed with.
 */
public final class AdUnitFetchContinuation extends ContinuationImpl {
    public AdManagerRewardAd loader;
    public Object config;
    public Object context;
    public IKAdUnitDto adUnit;
    public String placement;
    public AdLoadCallback adResult;
    public String tag;
    public int count;
    public Object result;
    public int state;
    public final AdManagerRewardAd owner;

    public AdUnitFetchContinuation(AdManagerRewardAd adUnitFetchLoader, Continuation continuation) {
        super(continuation);
        this.owner = adUnitFetchLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders. On resumption the callee restores its
        // state from this continuation's fields.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
