package com.google.ik_sdk.banner;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import coroutineapi.CoroutineContinuation;
import coroutineimpl.SuspendContinuationImpl;

/**
 * Holds the state of a suspended BannerAdPresenter.loadAd call, with its ad unit, callback and
 * flags.
 */
public final class SuspendHandlerLoadState extends SuspendContinuationImpl {
    public BannerAdPresenter presenter;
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
    public final BannerAdPresenter owner;

    public SuspendHandlerLoadState(BannerAdPresenter bannerAdPresenter, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = bannerAdPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // Apart from owner, the arguments are null, zero or false; the only input passed is this
        // state.
        return BannerAdPresenter.loadAd(this.owner, null, null, null, null, 0, false, null, this);
    }
}
