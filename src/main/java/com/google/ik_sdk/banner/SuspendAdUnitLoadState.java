/*
 * Saved state for a suspended AdUnitLoader.loadAd call, built on SuspendContinuationImpl and
 * CoroutineContinuation rather than the kotlin.coroutines base types.
 */
package com.google.ik_sdk.banner;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import coroutineapi.CoroutineContinuation;
import coroutineimpl.SuspendContinuationImpl;

public final class SuspendAdUnitLoadState extends SuspendContinuationImpl {
    public AdUnitLoader loader;
    public Object firstValue;
    public Object secondValue;
    public IKAdUnitDto adUnit;
    public String firstText;
    public AdLoadCallback callback;
    public String secondText;
    public int intValue;
    public boolean flag;
    public Object result;
    public int label;
    public final AdUnitLoader owner;

    public SuspendAdUnitLoadState(AdUnitLoader adUnitLoader, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = adUnitLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadAd is static, so owner is passed as its first argument instead of being the
        // receiver. Null, 0 or false fill the remaining arguments, and this object goes last.
        return AdUnitLoader.loadAd(this.owner, null, null, null, null, 0, false, null, this);
    }
}
