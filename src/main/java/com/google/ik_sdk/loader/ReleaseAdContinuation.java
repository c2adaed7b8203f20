package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import continuation.ContinuationImpl;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class ReleaseAdContinuation extends ContinuationImpl {
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public AdSourceConfig source;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption so releaseAd continues with the saved loadedAd, controller and
		// source.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.releaseAd(null, this);
	}
	public final AdLoader2 owner;
	public ReleaseAdContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}
}
