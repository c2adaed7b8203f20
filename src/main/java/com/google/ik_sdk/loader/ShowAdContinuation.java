package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import continuation.ContinuationImpl;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class ShowAdContinuation extends ContinuationImpl {

	public AdSourceConfig source;
	public IKSdkBaseLoadedAd loadedAd;
	public AdLoader2 controller;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption so showAd continues from the saved source, loadedAd and
		// controller rather than the null argument.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.showAd(null, this);
	}
	public final AdLoader2 owner;
	public ShowAdContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}


}
