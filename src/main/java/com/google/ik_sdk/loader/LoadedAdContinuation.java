package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import continuation.ContinuationImpl;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class LoadedAdContinuation extends ContinuationImpl {
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public AdSourceConfig source;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		// Sign bit flags resumption so handleLoadedAd continues with the saved loadedAd,
		// controller and source.
		return owner.handleLoadedAd(null, this);
	}
	public final AdLoader2 owner;
	public LoadedAdContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}
}
