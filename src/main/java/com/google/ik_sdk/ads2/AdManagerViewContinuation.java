package com.google.ik_sdk.ads2;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of BannerSizeStrategy.loadCoreAd across suspension points. Loosely typed
 * fields hold values whose types vary between suspension points.
 */
public final class AdManagerViewContinuation extends ContinuationImpl {
    public BannerSizeStrategy loader;
    public Object context;
    public Object config;
    public Object adUnit;
    public Serializable placement;
    public Serializable tag;
    public Object scope;
    public Object lastResult;
    public Object extra;
    public AdManagerAdView adView;
    public int flags;
    public Object result;
    public int state;
    public final BannerSizeStrategy owner;

    public AdManagerViewContinuation(BannerSizeStrategy bannerSizeStrategy, Continuation continuation) {
        super(continuation);
        this.owner = bannerSizeStrategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null, zero and false arguments are
        // placeholders, restored from this continuation's fields on resumption.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
