package com.google.ik_sdk.loader;

import java.util.List;
import continuation.ContinuationImpl;
import functions.ActionFunction;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class LoadAdsContinuation extends ContinuationImpl {
	public ActionFunction config;
	public AdSourceConfig source;
    public List ads;
    public Object result;
    public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption so loadAds restores config, source and ads from this frame
		// rather than the null arguments.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.loadAds(null, null, null, this);
	}
	public final AdLoader2 owner;
	public LoadAdsContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}
}
