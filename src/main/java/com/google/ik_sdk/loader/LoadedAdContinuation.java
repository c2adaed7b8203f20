package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class LoadedAdContinuation extends ContinuationImpl {
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public Mutex source;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		// Sign bit flags resumption so processLoadedAd continues with the saved loadedAd,
		// controller and source.
		return owner.processLoadedAd(null, this);
	}
	public final AdLoader2 owner;
	public LoadedAdContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
