package com.google.ik_sdk.loader;

import java.util.List;
import continuation.ContinuationImpl;
import functions.ActionFunction;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class LoadAdsSourceContinuation extends ContinuationImpl {
	public ActionFunction config;
	public AdSourceConfig source;
	public List ads;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		// Static entry point with explicit owner; on resume saved config, source and ads replace
		// the null arguments.
		return AdLoader2.loadAdsSource(owner, null, null, null, this);
	}
	public final AdLoader2 owner;
	public LoadAdsSourceContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}
}
