/*
 * On resume, stores the value in result, marks label with the sign bit and calls loadCoreAd on
 * owner again, passing this object last.
 */
package com.google.ik_sdk.banner;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended BannerCacheHost.loadCoreAd call, with its ad unit, callback and
 * flags.
 */
public final class SuspendHandlerLoadState extends ContinuationImpl {
    public BannerCacheHost presenter;
    public Object firstValue;
    public Object secondValue;
    /**
     * This class itself never reads or writes adUnit, flag or any other public field apart from
     * result and label.
     */
    public IKAdUnitDto adUnit;
    public String firstText;
    public AdLoadCallback callback;
    public String secondText;
    public int intValue;
    public boolean flag;
    public Object result;
    public int label;
    public final BannerCacheHost owner;

    public SuspendHandlerLoadState(BannerCacheHost bannerAdPresenter, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The OR above makes label negative before this call runs; the other arguments are null, 0
        // or false.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
